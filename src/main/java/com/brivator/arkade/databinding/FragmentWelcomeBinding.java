/*
 * Gives typed access to the fragment_welcome layout: its root, the connect button and the
 * skip-login text, plus a bindable WelcomeViewModel variable. Each inflate and bind overload ends
 * in a ViewDataBinding call given R.layout.fragment_welcome, and the shorter overloads pass the
 * default component from DataBindingUtil. The concrete subclass implements setViewModel and fills
 * the three final fields through the protected constructor.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.welcome.WelcomeViewModel;

public abstract class FragmentWelcomeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final Button btConnect;
    @NonNull
    public final TextView tvSkipLogin;
    @Bindable
    protected WelcomeViewModel mViewModel;

    /**
     * The three views arrive already found and cast by the subclass; _localFieldCount is the
     * number of observable fields that subclass watches, passed straight to ViewDataBinding.
     */
    protected FragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clRoot
        , Button btConnect
        , TextView tvSkipLogin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.btConnect = btConnect;
        this.tvSkipLogin = tvSkipLogin;
    }

    /**
     * Implemented by the subclass, which decides whether a new view model leads to a rebind.
     */
    public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);

    @Nullable
    public WelcomeViewModel getViewModel() {
        // Null until a view model has been stored.
        return mViewModel;
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment, so the root's layout parameters are not resolved against a
        // parent.
        return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWelcomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if view is the root of an inflated fragment_welcome layout.
        return (FragmentWelcomeBinding) bind(bindingComponent, view, R.layout.fragment_welcome);
    }
}
