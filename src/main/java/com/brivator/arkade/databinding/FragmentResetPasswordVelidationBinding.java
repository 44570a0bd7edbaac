/*
 * Declares the views of the reset-password code-entry layout and the view model bound to it, and
 * offers static factories that inflate or bind that layout. The protected constructor receives
 * views already found by a subclass and keeps each in a final field. Every inflate and bind
 * overload hands R.layout.fragment_reset_password_velidation to ViewDataBinding and casts the
 * result back to this type. Variants without a component fall back to DataBindingUtil's default
 * component.
 */
package com.brivator.arkade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;

public abstract class FragmentResetPasswordVelidationBinding extends ViewDataBinding {
    @NonNull
    public final com.brivator.arkade.view.ArkadeEditText aetCode;
    @NonNull
    public final android.widget.Button btContinue;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvResendCode;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Bindable
    protected com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.validation.ResetPasswordValidationViewModel mViewModel;

    protected FragmentResetPasswordVelidationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.brivator.arkade.view.ArkadeEditText aetCode
            , android.widget.Button btContinue
            , android.widget.ImageView ivBack
            , android.widget.TextView tvDescription
            , android.widget.TextView tvResendCode
            , android.widget.TextView tvTitle
    ) {
        // _localFieldCount is how many observable fields the subclass watches;
        // FragmentResetPasswordVelidationBindingImpl passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.aetCode = aetCode;
        this.btContinue = btContinue;
        this.ivBack = ivBack;
        this.tvDescription = tvDescription;
        this.tvResendCode = tvResendCode;
        this.tvTitle = tvTitle;
    }

    /**
     * The implementation stores the model, sets its dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.validation.ResetPasswordValidationViewModel viewModel);


    /**
     * Returns whatever setViewModel last stored, which may be null.
     */
    public com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.validation.ResetPasswordValidationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentResetPasswordVelidationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. If attachToRoot is false, root only provides
        // layout params and does not receive the view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentResetPasswordVelidationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding object created for it.
        return ((FragmentResetPasswordVelidationBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reset_password_velidation, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentResetPasswordVelidationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentResetPasswordVelidationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root view gets no container layout
        // params.
        return ((FragmentResetPasswordVelidationBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reset_password_velidation, null, false, component));
    }

    public static FragmentResetPasswordVelidationBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentResetPasswordVelidationBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the binding for fragment_reset_password_velidation is a
        // FragmentResetPasswordVelidationBinding.
        return (FragmentResetPasswordVelidationBinding) bind(component, view, R.layout.fragment_reset_password_velidation);
    }
}
