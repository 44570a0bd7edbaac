/*
 * Shows a dialog sized to its content with an optional message taken from its arguments.
 * newInstance stores the message and a back-press flag in a Bundle. onViewCreated hides the
 * message view when the text is null or blank. onResume installs a key listener that finishes the
 * host activity on Back when the flag is set.
 */
package com.brivator.arkade.ui.dialogs.processed

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmDialog
import com.brivator.arkade.databinding.DialogProcessedBinding
import com.brivator.arkade.utils.gone
import org.koin.androidx.viewmodel.ext.android.getViewModel

@LayoutRes
private const val DIALOG_LAYOUT_ID = R.layout.dialog_processed

class ProcessedDialog : BaseMvvmDialog<ProcessedDialogViewModel, DialogProcessedBinding>() {

    companion object {
        const val KEY_MESSAGE = "key_message"
        const val KEY_BACK_PRESSED = "key_back_pressed"

        const val TAG = "ProcessedDialog"

        /**
         * Arguments are always set, so finishActivityOnBackPressed holds with or without a message.
         */
        fun newInstance(message: String? = null, finishActivityOnBackPressed: Boolean = false) = ProcessedDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_MESSAGE, message)
                putBoolean(KEY_BACK_PRESSED, finishActivityOnBackPressed)
            }
        }
    }

    override val layoutId = DIALOG_LAYOUT_ID
    /**
     * Resolved through Koin on first access.
     */
    override val viewModel by lazy { getViewModel<ProcessedDialogViewModel>() }

    override val dialogWidth by lazy { WindowManager.LayoutParams.WRAP_CONTENT }
    override val dialogHeight by lazy { WindowManager.LayoutParams.WRAP_CONTENT }

    /**
     * Read once from the arguments and cached; null when there are no arguments or no message.
     */
    val message: String? by lazy { arguments?.getString(KEY_MESSAGE) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (message.isNullOrBlank()) {
            binding.messageTextView.gone()
        } else {
            binding.messageTextView.text = message
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning true consumes the Back key after finishing the activity, while false leaves it
        // to the dialog's default handling. Installed in onResume, when the dialog already exists.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> if (arguments?.getBoolean(KEY_BACK_PRESSED) == true) {
                    activity?.finish()
                    true
                } else false
                else -> false
            }
        }
    }
}
