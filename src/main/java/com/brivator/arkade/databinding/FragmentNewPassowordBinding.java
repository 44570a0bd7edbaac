/*
 * Holds the three views with ids for the fragment_new_passoword layout and the bindable
 * NewPasswordViewModel. Its static factories return this abstract type while the data binding
 * runtime builds the concrete subclass. Each overload lacking a component argument forwards to its
 * deprecated twin with DataBindingUtil's default component, so every path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_new_passoword.
 */
package com.brivator.arkade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;

/**
 * Base binding for fragment_new_passoword (the name follows that layout file's spelling), holding
 * the views that have ids and the bindable view model that subclasses populate.
 */
public abstract class FragmentNewPassowordBinding extends ViewDataBinding {
    @NonNull
    public final com.brivator.arkade.view.ArkadeEditText aetNewPassword;
    @NonNull
    public final android.widget.Button btContinue;
    @NonNull
    public final android.widget.ImageView ivBack;
    // variables
    @Bindable
    protected com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.new_password.NewPasswordViewModel mViewModel;

    /**
     * The subclass passes the views it found by tag or id in this parameter order, and passes
     * _localFieldCount as the number of LiveData slots it observes.
     */
    protected FragmentNewPassowordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.brivator.arkade.view.ArkadeEditText aetNewPassword
            , android.widget.Button btContinue
            , android.widget.ImageView ivBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aetNewPassword = aetNewPassword;
        this.btContinue = btContinue;
        this.ivBack = ivBack;
    }

    /**
     * Left to the subclass, which also marks its dirty flags and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.new_password.NewPasswordViewModel viewModel);


    /**
     * Returns whatever setViewModel last stored; before that call it is null.
     */
    public com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.new_password.NewPasswordViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * root supplies layout parameters for the inflated view, and attachToRoot decides whether the
     * view is also added to it.
     */
    @NonNull
    public static FragmentNewPassowordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewPassowordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentNewPassowordBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_passoword, root, attachToRoot, component));
    }

    /**
     * No parent is given, so the root view comes back unattached and without parent layout
     * parameters.
     */
    @NonNull
    public static FragmentNewPassowordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewPassowordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((FragmentNewPassowordBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_passoword, null, false, component));
    }

    /**
     * Wraps a view tree already inflated from fragment_new_passoword rather than inflating a new
     * one.
     */
    public static FragmentNewPassowordBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewPassowordBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Throws if the view was not inflated from fragment_new_passoword, since bind checks the
        // layout tag.
        return (FragmentNewPassowordBinding) bind(component, view, R.layout.fragment_new_passoword);
    }
}
