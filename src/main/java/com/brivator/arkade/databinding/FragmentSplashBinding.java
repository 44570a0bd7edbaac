/*
 * Declares the typed binding for the splash layout, with the root FrameLayout as container and a
 * bindable SplashViewModel reference; setViewModel is left to the subclass. Every static inflate
 * or bind method ends in ViewDataBinding's inflateInternal or bind with R.layout.fragment_splash.
 * The short overloads pass DataBindingUtil's default component.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.splash.SplashViewModel;

public abstract class FragmentSplashBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    /**
     * Protected so that the subclass's setViewModel can store it; getViewModel returns it
     * unchanged, null until a view model is set.
     */
    @Bindable
    protected SplashViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks.
     */
    protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setViewModel(@Nullable SplashViewModel viewModel);

    @Nullable
    public SplashViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the inflated root gets no layout parameters from a container.
        return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects view to come from fragment_splash.
        return (FragmentSplashBinding) bind(bindingComponent, view, R.layout.fragment_splash);
    }
}
