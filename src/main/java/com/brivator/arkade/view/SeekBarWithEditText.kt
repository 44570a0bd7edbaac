/*
 * Keeps one integer from 0 to 100 in step between a text field and a seek bar inflated from a
 * layout. Typing runs the text watcher, which trims a leading zero, parses and clamps the text,
 * then pushes the value to the seek bar, to progress and to listener. A user drag writes the
 * number into the field, which runs the watcher as well. Both links are attached in onLayout
 * rather than in the constructors, so the widgets are not tied together before the first layout
 * pass.
 */
package com.brivator.arkade.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivator.arkade.R

class SeekBarWithEditText : ConstraintLayout {

    var listener: ((Int) -> Unit) = {}

    var editText: EditText? = null
    var seekBar: SeekBar? = null

    /**
     * Widgets are touched only on a real change.
     */
    var mEnabled = true
        set(value) {
            if (value != field) {
                field = value

                editText?.isEnabled = field
                seekBar?.isEnabled = field
            }
        }

    var progress: Int = 0
        set(value) {
            if (value != field) {
                field = value

                // Example: setting 42 while the field reads "42" skips setText, so the watcher is
                // not run and the cursor does not move.
                if (valueFromString(editText?.text?.toString()) != field) editText?.setText(field.toString())
                seekBar?.progress = field
            }
        }


    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Deleting here notifies the still-attached watcher again, so a nested call handles
            // the shortened text, e.g. "07" becomes "7".
            s?.let { clearZeros(it) }

            // Detached so that the progress setter's setText cannot re-enter this watcher.
            editText?.removeTextChangedListener(this)
            val str = s?.toString()

            val value = valueFromString(str)
            // Set directly because the progress setter does nothing when the value is unchanged,
            // e.g. typing "150" while progress is already 100.
            seekBar?.progress = value
            progress = value
            listener(value)

            editText?.addTextChangedListener(this)
            // Keeps the cursor at the end after the text may have been changed above.
            editText?.setSelection(editText?.text?.length ?: 0)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        init()
    }

    /**
     * Runs on every layout pass: the field is reset to the stored progress with the watcher off
     * when its value differs, and the seek bar listener is replaced.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        editText?.removeTextChangedListener(textWatcher)
        if (valueFromString(editText?.text?.toString()) != progress) editText?.setText(progress.toString())
        editText?.addTextChangedListener(textWatcher)

        // Only user drags are forwarded, so setting seekBar progress from code does not write back
        // into the field.
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // setText runs the watcher, which also updates progress and calls listener
                    // before the call below.
                    editText?.setText(progress.toString())
                    listener(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
    }

    private fun init() {
        // Inflating into this attaches the layout's views, and the returned root is this view, so
        // the lookups search its children.
        val view = LinearLayout.inflate(context, R.layout.view_seekbar_with_edittext, this)
        editText = view.findViewById(R.id.editText)
        seekBar = view.findViewById(R.id.seekBar)
    }

    private fun clearZeros(editable: Editable) {
        val str = editable.toString()

        // A decimal such as "0.5" is left untouched.
        if (str.startsWith("0.", true)) return

        // Only one zero is removed per call, e.g. "007" becomes "07" and the nested watcher call
        // removes the next.
        if (str.startsWith("0", true) && str.length > 1) {
            editable.delete(0, 1)
        }
    }

    private fun valueFromString(stringValue: String?): Int =
        try {
            // Null is read as "0"; text that is not an integer, such as "1.5", falls to the catch
            // and gives 0.
            val intValue = Integer.parseInt(stringValue ?: "0")
            when {
                // Example: "250" gives 100 and "-5" gives 0.
                intValue > 100 -> 100
                intValue < 0 -> 0
                else -> intValue
            }
        } catch (e: NumberFormatException) {
            0
        }
}
