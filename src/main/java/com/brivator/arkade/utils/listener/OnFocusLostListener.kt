/*
 * Callback with no arguments, invoked through its onFocusLost method.
 */
package com.brivator.arkade.utils.listener

interface OnFocusLostListener {
    fun onFocusLost()
}
