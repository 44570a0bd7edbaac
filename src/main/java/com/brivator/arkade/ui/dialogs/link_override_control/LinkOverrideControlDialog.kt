/*
 * Shows a confirmation dialog with two buttons: Cancel only closes it, while Continue runs the
 * callback given to newInstance and then closes it.
 */
package com.brivator.arkade.ui.dialogs.link_override_control

import android.os.Bundle
import android.view.View
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmDialog
import com.brivator.arkade.databinding.DialogLinkOverrideControlBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class LinkOverrideControlDialog : BaseMvvmDialog<LinkOverrideControlDialogViewModel, DialogLinkOverrideControlBinding>() {

    companion object {
        /**
         * The callback is kept only in a field, not in arguments, so a dialog that the system
         * recreates has no listener and Continue then just closes it.
         */
        fun newInstance(action: () -> Unit): LinkOverrideControlDialog =
            LinkOverrideControlDialog().apply { listener = action }
    }

    private var listener: (() -> Unit)? = null

    override val layoutId: Int = R.layout.dialog_link_override_control

    override val viewModel: LinkOverrideControlDialogViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvContinue.setOnClickListener {
            // With no listener set, Continue does the same as Cancel.
            listener?.invoke()
            dismiss()
        }
    }
}
