/*
 * Dialog with two choices. Skip only dismisses; connect now runs the action given to newInstance
 * and then dismisses. The layout comes from DIALOG_LAYOUT_ID, binding comes from BaseMvvmDialog,
 * and the view model is resolved lazily through Koin.
 */
package com.brivator.arkade.ui.dialogs.connect_acount

import android.os.Bundle
import android.view.View
import com.brivator.arkade.base.BaseMvvmDialog
import com.brivator.arkade.databinding.DialogConnectAccountBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ConnectAccountDialogFragment :
    BaseMvvmDialog<ConnectAccountDialogViewModel, DialogConnectAccountBinding>() {

    companion object {
        fun newInstance(action: () -> Unit): ConnectAccountDialogFragment {
            val fragment = ConnectAccountDialogFragment()
            fragment.listener = action
            return fragment
        }
    }

    override val layoutId: Int = DIALOG_LAYOUT_ID

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvSkip.setOnClickListener { dismiss() }

        binding.tvConnectNow.setOnClickListener {
            listener?.invoke()
            dismiss()
        }
    }

    /**
     * Null unless newInstance sets it; while null, connect now only dismisses.
     */
    private var listener: (() -> Unit)? = null

    override val viewModel: ConnectAccountDialogViewModel by lazy {
        getViewModel<ConnectAccountDialogViewModel>()
    }
}
