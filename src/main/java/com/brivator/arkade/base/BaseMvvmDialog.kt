/*
 * Base dialog that inflates a data-bound layout, attaches the view model to the binding and to the
 * dialog's lifecycle, and sizes its window to a square-bounded width. The onStart step saves the
 * activity's soft input mode before applying requiredSoftInput, and dismiss restores that saved
 * mode. The show and dismiss overrides skip repeat calls and log exceptions instead of throwing
 * them.
 */
package com.brivator.arkade.base

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brivator.arkade.BR
import com.brivator.arkade.R
import com.brivator.arkade.utils.UiHelper
import kotlin.math.min
import timber.log.Timber

abstract class BaseMvvmDialog<VM : BaseViewModel<*>, B : ViewDataBinding> : DialogFragment() {

    /**
     * Takes the smaller screen side minus the margin on both sides. For example, 1080x1920 px with
     * a 32 px margin gives min(1016, 1856) = 1016. The value is computed once, on first use in
     * onStart.
     */
    protected open val dialogWidth by lazy {
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        min(
            dm.widthPixels - resources.getDimensionPixelSize(R.dimen.dialog_screen_margin) * 2,
            dm.heightPixels - resources.getDimensionPixelSize(R.dimen.dialog_screen_margin) * 2
        )
    }
    protected open val dialogHeight: Int = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * A null value leaves the activity's mode alone, and dismiss then restores nothing.
     */
    protected open val requiredSoftInput: Int? = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
    private var oldSoftInputMode: Int? = null

    lateinit var binding: B
        protected set
    protected abstract val viewModel: VM
    abstract val layoutId: Int

    protected open val title: String? = null

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (isAdded) return
            super.show(manager, tag)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, container, false)
        binding.lifecycleOwner = this
        binding.setVariable(BR.viewModel, viewModel)
        lifecycle.addObserver(viewModel)

        binding.root.outlineProvider = UiHelper.getRoundedOutline()

        // A null title removes the title bar, so only subclasses that set title get one.
        if (title == null) {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        } else {
            dialog?.setTitle(title)
        }

        return binding.root
    }

    override fun onStart() {
        try {
            requiredSoftInput?.let {
                // Saved before the change so that dismiss can put the previous mode back.
                oldSoftInputMode = activity?.window?.attributes?.softInputMode
                activity?.window?.setSoftInputMode(it)
            }
            super.onStart()
            // Runs after super.onStart, which shows the dialog, so the size applies to the window
            // that is showing.
            dialog?.window?.setLayout(dialogWidth, dialogHeight)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun dismiss() {
        try {
            if (isHidden) return

            super.dismiss()
            activity?.window?.apply {
                // If no mode was saved, this returns without touching the window.
                setSoftInputMode(oldSoftInputMode ?: return)
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    fun show(manager: FragmentManager, tag: String?, canHide: Boolean) {
        if (isAdded) return

        show(manager, tag)

        // If the dialog exists, cancelable is set on it directly. Otherwise it is set on the
        // fragment flag, which DialogFragment applies when it creates the dialog.
        dialog?.apply { setCancelable(canHide) } ?: run { isCancelable = canHide }
    }

    fun show(manager: FragmentManager, canHide: Boolean) {
        // Passes this fragment's current tag, which is null before it is first added.
        show(manager, tag, canHide)
    }

    fun show(manager: FragmentManager) {
        show(manager, null)
    }
}
