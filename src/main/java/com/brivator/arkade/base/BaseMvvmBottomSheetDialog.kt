package com.brivator.arkade.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.brivator.arkade.BR
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * This is a basic bottom sheet dialog class that takes care of a lot of functionality, such as
 * [lifecycleOwner], [android.databinding.DataBinding] variable assignment of the given
 * [BaseViewModel] instance.
 *
 * Binding is applied like an [Activity] or [Fragment], as a replacement to its default
 * Dialog property.
 */
open abstract class BaseMvvmBottomSheetDialog<VM : BaseViewModel<*>, B : ViewDataBinding> : BottomSheetDialogFragment() {

    /**
     * The [ViewDataBinding] instance. It will be separately defined in child classes.
     */
    protected lateinit var binding: B

    /**
     * The [ViewDataBinding] layout ID that will be inflated.
     */
    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * The [BaseViewModel] reference, so that it can be added to lifecycle of the activity and
     * that it can start data fetching at proper time.
     */
    protected abstract val viewModel: VM

    /**
     * Binding inflater method. We also add a [BaseMvvmBottomSheetDialog] reference to
     * the lifecycle to listen to its lifecyle events inside the [BaseViewModel] instance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Bind data and lifecycle to the content view.
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, container, false)
        // Set lifecycleOwner.
        binding.lifecycleOwner = this
        // Set viewModel to viewModel variable.
        binding.setVariable(BR.viewModel, viewModel)
        // Include the Viewmodel to current lifecycle.
        lifecycle.addObserver(viewModel)
        // Return the new view.
        return binding.root
    }
}
