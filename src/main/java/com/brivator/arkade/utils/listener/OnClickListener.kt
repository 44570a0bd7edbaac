/*
 * Callback with one method, onClicked, which takes no arguments.
 */
package com.brivator.arkade.utils.listener

interface OnClickListener {
    fun onClicked()
}
