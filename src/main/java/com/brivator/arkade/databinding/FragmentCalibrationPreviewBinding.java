/*
 * Declares the binding for the calibration preview layout. It gives public handles to the start
 * button, the blaster image and the description text, plus a bindable CalibrationPreviewViewModel
 * slot whose setter a concrete subclass supplies. All the static inflate and bind methods resolve
 * to the fragment_calibration_preview layout through ViewDataBinding and cast the result to this
 * type.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.calibrate.preview.CalibrationPreviewViewModel;

public abstract class FragmentCalibrationPreviewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btStart;
    @NonNull
    public final android.widget.ImageView ivBlaster;
    @NonNull
    public final android.widget.TextView tvDescription;
    /**
     * Protected so the subclass setter can write it; getViewModel returns it, and it stays null
     * until a model is set.
     */
    @Bindable
    protected CalibrationPreviewViewModel mViewModel;

    /**
     * The views come already located from the subclass. _localFieldCount goes to ViewDataBinding
     * to size the observer slots.
     */
    protected FragmentCalibrationPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btStart
        , android.widget.ImageView ivBlaster
        , android.widget.TextView tvDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btStart = btStart;
        this.ivBlaster = ivBlaster;
        this.tvDescription = tvDescription;
    }
    public abstract void setViewModel(@Nullable com.brivator.arkade.ui.screens.calibrate.preview.CalibrationPreviewViewModel viewModel);

    @Nullable
    public com.brivator.arkade.ui.screens.calibrate.preview.CalibrationPreviewViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated root is added
     * to root.
     */
    @NonNull
    public static FragmentCalibrationPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCalibrationPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCalibrationPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCalibrationPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calibration_preview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentCalibrationPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentCalibrationPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calibration_preview, null, false, bindingComponent);
    }
    /**
     * Binds a view that is already inflated from this layout instead of inflating a new one, using
     * the default component.
     */
    public static FragmentCalibrationPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCalibrationPreviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCalibrationPreviewBinding)bind(bindingComponent, view, R.layout.fragment_calibration_preview);
    }
}
