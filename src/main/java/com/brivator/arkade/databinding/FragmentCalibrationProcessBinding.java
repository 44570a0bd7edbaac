/*
 * Declares the binding for the calibration process layout. It exposes the action button, a state
 * frame holding a state image and a close icon, a progress bar, cancel text, description and
 * title, plus a bindable CalibrationProcessViewModel slot whose setter a subclass supplies. Every
 * static inflate and bind overload leads to ViewDataBinding using the fragment_calibration_process
 * layout and casts the result to this type. The two-argument overloads that take no component fill
 * in the default one from DataBindingUtil.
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
import com.brivator.arkade.ui.screens.calibrate.proccess.CalibrationProcessViewModel;

public abstract class FragmentCalibrationProcessBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btAction;
    @NonNull
    public final android.widget.FrameLayout flState;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivState;
    @NonNull
    public final android.widget.ProgressBar prProcess;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Written by the subclass setter and returned by getViewModel; null until a model is assigned.
     */
    @Bindable
    protected CalibrationProcessViewModel mViewModel;

    /**
     * The subclass passes the views already cast from its bindings array, in this parameter order.
     * The first three arguments go to ViewDataBinding unchanged.
     */
    protected FragmentCalibrationProcessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btAction
        , android.widget.FrameLayout flState
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivState
        , android.widget.ProgressBar prProcess
        , android.widget.TextView tvCancel
        , android.widget.TextView tvDescription
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btAction = btAction;
        this.flState = flState;
        this.ivClose = ivClose;
        this.ivState = ivState;
        this.prProcess = prProcess;
        this.tvCancel = tvCancel;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
    public abstract void setViewModel(@Nullable CalibrationProcessViewModel viewModel);

    @Nullable
    public CalibrationProcessViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the new root joins root.
     */
    @NonNull
    public static FragmentCalibrationProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCalibrationProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCalibrationProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCalibrationProcessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calibration_process, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentCalibrationProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentCalibrationProcessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calibration_process, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view of this layout rather than inflating one.
     */
    public static FragmentCalibrationProcessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCalibrationProcessBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCalibrationProcessBinding)bind(bindingComponent, view, R.layout.fragment_calibration_process);
    }
}
