/*
 * Callback whose only method, onTextChanged, receives text that may be null.
 */
package com.brivator.arkade.utils.listener

interface OnErrorChangedListener {
    fun onTextChanged(text: String?)
}
