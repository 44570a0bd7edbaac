/*
 * Callback that receives the changed text as a non-null String.
 */
package com.brivator.arkade.utils.listener

interface OnTextChangedListener {

    fun onTextChanged(text: String)

}
