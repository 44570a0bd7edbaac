/*
 * Declares the views of the reset-password layout and the view model it binds, and provides static
 * factories that inflate or bind that layout. A subclass finds the views and hands them to the
 * constructor, which stores each one in a final field. Every inflate and bind overload passes
 * R.layout.fragment_reset_password to ViewDataBinding and casts the result to this type. Overloads
 * without a component argument supply DataBindingUtil's default component.
 */
package com.brivator.arkade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final com.brivator.arkade.view.ArkadeEditText aetEmail;
    @NonNull
    public final android.widget.Button btContinue;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvHelp;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Bindable
    protected com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.reset.ResetPasswordViewModel mViewModel;

    protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.brivator.arkade.view.ArkadeEditText aetEmail
            , android.widget.Button btContinue
            , android.widget.ImageView ivBack
            , android.widget.TextView tvDescription
            , android.widget.TextView tvHelp
            , android.widget.TextView tvTitle
    ) {
        // _localFieldCount is the number of observable fields the subclass watches;
        // FragmentResetPasswordBindingImpl passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.aetEmail = aetEmail;
        this.btContinue = btContinue;
        this.ivBack = ivBack;
        this.tvDescription = tvDescription;
        this.tvHelp = tvHelp;
        this.tvTitle = tvTitle;
    }

    /**
     * The implementation stores the model, marks the binding dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.reset.ResetPasswordViewModel viewModel);


    public com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.reset.ResetPasswordViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only supplies layout params
        // and the view is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding object created for it.
        return ((FragmentResetPasswordBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout params from a container and is
        // not attached.
        return ((FragmentResetPasswordBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reset_password, null, false, component));
    }

    public static FragmentResetPasswordBinding bind(@NonNull android.view.View view) {
        // Wraps a view that was already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentResetPasswordBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the binding created for fragment_reset_password is a
        // FragmentResetPasswordBinding.
        return (FragmentResetPasswordBinding) bind(component, view, R.layout.fragment_reset_password);
    }
}
