/*
 * Base type for the dialog_link_override_control binding: it holds the cancel and continue views
 * found at inflation, plus the view model field that the concrete binding sets. All four inflate
 * methods and both bind methods use R.layout.dialog_link_override_control through ViewDataBinding.
 * The overloads without a component take DataBindingUtil's default one.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.dialogs.link_override_control.LinkOverrideControlDialogViewModel;

/**
 * Typed access to dialog_link_override_control: the cancel and continue actions, and a
 * LinkOverrideControlDialogViewModel variable.
 */
public abstract class DialogLinkOverrideControlBinding extends ViewDataBinding {

    /**
     * Final references, assigned once by the constructor.
     */
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvContinue;
    @Bindable
    protected LinkOverrideControlDialogViewModel mViewModel;

    protected DialogLinkOverrideControlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCancel
        , TextView tvContinue
    ) {
        // _localFieldCount is the number of observable slots; the concrete binding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvContinue = tvContinue;
    }

    /**
     * getViewModel returns the last value the implementation stored, or null.
     */
    public abstract void setViewModel(@Nullable LinkOverrideControlDialogViewModel viewModel);

    @Nullable
    public LinkOverrideControlDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogLinkOverrideControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLinkOverrideControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root gives layout params for the views, which are added to it only when attachToRoot is
        // true.
        return ViewDataBinding.<DialogLinkOverrideControlBinding>inflateInternal(inflater, R.layout.dialog_link_override_control, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogLinkOverrideControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLinkOverrideControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned view has no parent.
        return ViewDataBinding.<DialogLinkOverrideControlBinding>inflateInternal(inflater, R.layout.dialog_link_override_control, null, false, bindingComponent);
    }

    @NonNull
    public static DialogLinkOverrideControlBinding bind(@NonNull View view) {
        // Uses the default component, which may be null when none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLinkOverrideControlBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated dialog_link_override_control layout.
        return (DialogLinkOverrideControlBinding) bind(bindingComponent, view, R.layout.dialog_link_override_control);
    }
}
