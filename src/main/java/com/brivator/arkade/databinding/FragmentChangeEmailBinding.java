/*
 * Declares the binding for the change email layout. It gives public handles to the new email and
 * password ArkadeEditText fields, the change email button and the toolbar, plus a bindable
 * ChangeEmailViewModel slot whose setter a concrete subclass supplies. The static inflate and bind
 * methods all go through ViewDataBinding with the fragment_change_email layout and cast the result
 * to this type. Overloads without a component argument use DataBindingUtil's default.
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
import com.brivator.arkade.ui.screens.account.profile.edit.email.change_email.ChangeEmailViewModel;
import com.brivator.arkade.view.ArkadeEditText;

public abstract class FragmentChangeEmailBinding extends ViewDataBinding {
    @NonNull
    public final ArkadeEditText aetNewEmail;
    @NonNull
    public final ArkadeEditText aetPassword;
    @NonNull
    public final android.widget.Button btChangeEmail;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * The subclass setter writes this field and getViewModel reads it; it stays null until a model
     * is set.
     */
    @Bindable
    protected ChangeEmailViewModel mViewModel;

    /**
     * The four views come already located from the subclass; _localFieldCount sizes the observer
     * slots in ViewDataBinding.
     */
    protected FragmentChangeEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ArkadeEditText aetNewEmail
        , ArkadeEditText aetPassword
        , android.widget.Button btChangeEmail
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aetNewEmail = aetNewEmail;
        this.aetPassword = aetPassword;
        this.btChangeEmail = btChangeEmail;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable ChangeEmailViewModel viewModel);

    @Nullable
    public ChangeEmailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root; the default component is
     * used.
     */
    @NonNull
    public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentChangeEmailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_email, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentChangeEmailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_email, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static FragmentChangeEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChangeEmailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentChangeEmailBinding)bind(bindingComponent, view, R.layout.fragment_change_email);
    }
}
