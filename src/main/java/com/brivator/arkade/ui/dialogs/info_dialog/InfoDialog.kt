/*
 * Shows a dialog with an optional title and description, taken from its arguments, and an OK
 * button that closes it. newInstance stores both strings in the argument bundle and keeps the
 * callback in a field. onViewCreated reads the bundle. onDismiss runs the callback once the dialog
 * has closed, whichever way it was closed.
 */
package com.brivator.arkade.ui.dialogs.info_dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmDialog
import com.brivator.arkade.databinding.DialogInfoBinding
import com.brivator.arkade.utils.gone
import org.koin.androidx.viewmodel.ext.android.viewModel

class InfoDialog : BaseMvvmDialog<InfoDialogViewModel, DialogInfoBinding>() {

    override val viewModel by viewModel<InfoDialogViewModel>()

    override val layoutId = R.layout.dialog_info

    private var okAction: (() -> Unit)? = null

    fun setOkAction(okAction: (() -> Unit)? = null) {
        this.okAction = okAction
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A blank or missing title hides the view rather than showing empty text, and the
        // description below follows the same rule.
        val title= arguments?.getString(TITLE_TAG)

        if (title.isNullOrBlank())
            binding.tvTitle.gone()
        else
            binding.tvTitle.text=title

        val text= arguments?.getString(TEXT_TAG)

        if (text.isNullOrBlank())
            binding.tvDescription.gone()
        else
            binding.tvDescription.text=text




        // Tapping OK only dismisses the dialog, and the callback is then reached through
        // onDismiss.
        binding.tvOk.setOnClickListener {
            dismiss()
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        okAction?.invoke()
    }

    companion object{

        private const val TITLE_TAG = "TITLE_TAG"
        private const val TEXT_TAG = "TEXT_TAG"


        fun newInstance(title:String, text:String, okAction: (() -> Unit)? = null)= InfoDialog().apply {
            arguments = Bundle().apply {
                putString(TITLE_TAG, title)
                putString(TEXT_TAG, text)
            }

            setOkAction(okAction)
        }

    }
}
