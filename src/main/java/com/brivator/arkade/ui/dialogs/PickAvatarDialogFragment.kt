/*
 * Shows a cancelable alert dialog with a camera row and a gallery row. Tapping a row runs the
 * matching callback and then closes the dialog. The callbacks live in plain fields that only
 * newInstance sets, so an instance built any other way keeps them null, and a tap then only
 * dismisses.
 */
package com.brivator.arkade.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brivator.arkade.R
import timber.log.Timber

class PickAvatarDialogFragment : DialogFragment() {

    private var cameraButtonListener: (() -> Unit)? = null
    private var galleryButtonListener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialogBuilder = AlertDialog.Builder(requireContext(), R.style.AppTheme_AlertDialog)

        alertDialogBuilder.setCancelable(true)
        val view = View.inflate(context, R.layout.fragment_pick_image, null)
        alertDialogBuilder.setView(view)
        // The callback runs before dismiss, so it fires while the fragment is still attached.
        view.findViewById<TextView>(R.id.cameraItem).setOnClickListener {
            cameraButtonListener?.invoke()
            dismiss()
        }
        view.findViewById<TextView>(R.id.galleryItem).setOnClickListener {
            galleryButtonListener?.invoke()
            dismiss()
        }

        val dialog = alertDialogBuilder.create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    /**
     * If the manager throws IllegalStateException, the dialog is simply not shown. The error is
     * logged at debug level and the caller gets no signal.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            Timber.d(e, "Can't show DialogFragment")
        }
    }

    companion object {
        fun newInstance(
            cameraBlock: () -> Unit,
            galleryBlock: () -> Unit
        ): PickAvatarDialogFragment {
            return PickAvatarDialogFragment().apply {
                cameraButtonListener = cameraBlock
                galleryButtonListener = galleryBlock
            }
        }
    }
}
