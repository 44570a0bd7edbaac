/*
 * Asks the user, during a firmware update, whether to stop it, and sends the choice to the DFU
 * service as a local broadcast with an integer action extra. The Cancel and Continue buttons and a
 * back or outside cancel each send one broadcast, so exactly one goes out per close. The
 * newInstance callback runs only on the abort path, after its broadcast. onStart then centers the
 * platform title view.
 */
package com.brivator.arkade.ui.dialogs.firmware

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmDialog
import com.brivator.arkade.databinding.DialogCancelFirmwareUpdateBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Confirmation shown mid-update: Cancel aborts the DFU transfer, Continue or back resumes it.
 */
class CancelFirmwareUpdateDialog : BaseMvvmDialog<CancelFirmwareUpdateDialogViewModel, DialogCancelFirmwareUpdateBinding>() {

    override val layoutId = R.layout.dialog_cancel_firmware_update
    override val viewModel: CancelFirmwareUpdateDialogViewModel by viewModel()
    override val title: String by lazy { getString(R.string.cancel_firmware_update_title) }
    /**
     * Set only by newInstance; when it is null, Cancel still aborts but skips the callback.
     */
    private var cancelBlock: (() -> Unit)? = null

    companion object {
        /**
         * The callback is kept in a field rather than in the fragment's arguments.
         */
        fun newInstance(cancelEvent: () -> Unit): CancelFirmwareUpdateDialog {
            val fragment = CancelFirmwareUpdateDialog()
            fragment.cancelBlock = cancelEvent
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached again each time the view is created.
        setListeners()
    }

    override fun onStart() {
        super.onStart()
        // dialog can be null and the title view may be missing or not a TextView; either case
        // leaves the title alignment unchanged.
        dialog?.findViewById<View>(android.R.id.title)?.let { titleView ->
            (titleView as? TextView)?.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
    }

    /**
     * Runs only for back or an outside tap, because dismiss() called from the buttons does not
     * trigger onCancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back or a tap outside leaves the update running, as Continue does: the transfer resumes.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("no.nordicsemi.android.dfu.broadcast.BROADCAST_ACTION").apply {
            putExtra("no.nordicsemi.android.dfu.extra.EXTRA_ACTION", 1)
        })
    }

    private fun setListeners() {
        binding.btCancel.setOnClickListener {
            // Tells the DFU service to abort the update
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("no.nordicsemi.android.dfu.broadcast.BROADCAST_ACTION").apply {
                putExtra("no.nordicsemi.android.dfu.extra.EXTRA_ACTION", 2)
            })
            // Runs after the abort broadcast, so the caller reacts once the service has been told.
            cancelBlock?.invoke()
            // This close does not reach onCancel, so no resume broadcast follows the abort.
            dismiss()
        }

        binding.btContinue.setOnClickListener {
            // Tells the DFU service to resume the update
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("no.nordicsemi.android.dfu.broadcast.BROADCAST_ACTION").apply {
                putExtra("no.nordicsemi.android.dfu.extra.EXTRA_ACTION", 1)
            })
            dismiss()
        }
    }
}
