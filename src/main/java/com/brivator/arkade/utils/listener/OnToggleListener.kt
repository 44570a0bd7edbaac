/*
 * Callback that reports a toggle's new state as one Boolean.
 */
package com.brivator.arkade.utils.listener

interface OnToggleListener {

    fun onToggled(on: Boolean)

}
