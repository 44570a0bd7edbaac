/*
 * Gives the change password screen final, typed references to the views of
 * activity_change_password, plus a slot for its ChangePasswordViewModel. Every static factory ends
 * in the ViewDataBinding library, which builds the concrete subclass registered for this layout
 * and passes the views it found to the protected constructor. That subclass supplies setViewModel,
 * and getViewModel reads back what it stored.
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
import com.brivator.arkade.ui.screens.account.profile.edit.password.ChangePasswordViewModel;

/**
 * Typed access to the activity_change_password layout: the old and new password fields (two-way
 * bound by the subclass), the change button, the forgot password link and the toolbar, and a
 * ChangePasswordViewModel variable.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {

    @NonNull
    public final com.brivator.arkade.view.ArkadeEditText aetNewPassword;
    @NonNull
    public final com.brivator.arkade.view.ArkadeEditText aetOldPassword;
    @NonNull
    public final android.widget.Button btChangePassword;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvForgotPassword;
    /**
     * Null until the subclass's setViewModel stores a value, and getViewModel returns it
     * unchanged, so callers must handle null.
     */
    @Bindable
    protected ChangePasswordViewModel mViewModel;

    /**
     * Only the concrete subclass calls this, passing views it found during binding and, in
     * _localFieldCount, how many observable fields it watches. aetNewPassword and aetOldPassword
     * share a type, so swapping those two arguments would compile yet point each field at the
     * other box.
     */
    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.brivator.arkade.view.ArkadeEditText aetNewPassword
        , com.brivator.arkade.view.ArkadeEditText aetOldPassword
        , android.widget.Button btChangePassword
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvForgotPassword
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aetNewPassword = aetNewPassword;
        this.aetOldPassword = aetOldPassword;
        this.btChangePassword = btChangePassword;
        this.toolbar = toolbar;
        this.tvForgotPassword = tvForgotPassword;
    }

    public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

    @Nullable
    public ChangePasswordViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only lends layout parameters. The default component is
     * whatever DataBindingUtil last had set, possibly null.
     */
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and no attaching, so the caller must place getRoot() in a window or
     * container itself.
     */
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from activity_change_password. The library picks the
     * implementation from the layout tag on that root, so it does not accept a view from another
     * layout.
     */
    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityChangePasswordBinding) bind(bindingComponent, view, R.layout.activity_change_password);
    }
}
