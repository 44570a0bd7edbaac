/*
 * Static factories inflate R.layout.activity_calibration_holder or bind to an existing root of it.
 * Each overload without a binding component passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, which calls ViewDataBinding's inflateInternal or bind with that layout id. The
 * toolbar is the only view field and is set once by the subclass through the constructor.
 * setViewModel is left to the subclass, and getViewModel reads back the protected field it fills.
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
import com.brivator.arkade.ui.screens.calibrate.CalibrationHolderViewModel;

/**
 * Typed access to the activity_calibration_holder layout: its toolbar (the calibration
 * fragments sit in the navHot NavHostFragment below it), and a CalibrationHolderViewModel
 * variable.
 */
public abstract class ActivityCalibrationHolderBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Null until the concrete binding's setViewModel stores a model.
     */
    @Bindable
    protected CalibrationHolderViewModel mViewModel;

    protected ActivityCalibrationHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // Base setup runs before the toolbar is assigned; the field is final and fixed afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable CalibrationHolderViewModel viewModel);

    @Nullable
    public CalibrationHolderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCalibrationHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCalibrationHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated layout is added under root; the binding is returned
        // in both cases.
        return ViewDataBinding.<ActivityCalibrationHolderBinding>inflateInternal(inflater, R.layout.activity_calibration_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCalibrationHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCalibrationHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root comes back detached and must be attached by the caller.
        return ViewDataBinding.<ActivityCalibrationHolderBinding>inflateInternal(inflater, R.layout.activity_calibration_holder, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityCalibrationHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCalibrationHolderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Reuses an already inflated view instead of creating one; the cast matches the layout id
        // passed in.
        return (ActivityCalibrationHolderBinding) bind(bindingComponent, view, R.layout.activity_calibration_holder);
    }
}
