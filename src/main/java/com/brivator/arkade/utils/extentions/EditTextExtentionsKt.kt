/*
 * Registers a TextWatcher that passes the current text to a callback on every change and ignores
 * the before and after hooks.
 */
package com.brivator.arkade.utils.extentions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.onChanged(block: (CharSequence) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null sequence is skipped, so block only receives non-null text.
            s?.run(block)
        }
    })
}
