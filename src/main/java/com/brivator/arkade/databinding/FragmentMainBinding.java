/*
 * Declares the typed binding for the fragment_main layout: it exposes the bottomNav view that the
 * subclass pulls out of the inflated tree, plus a bindable MainViewModel slot. Each static inflate
 * or bind entry point ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_main.
 * The overloads without a component fill in DataBindingUtil's default one, so callers get the same
 * subclass whichever path they use.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.main.MainViewModel;

public abstract class FragmentMainBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView bottomNav;
    @Bindable
    protected MainViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the shown subclass
     * passes 0 because nothing in this layout is observed.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomNavigationView bottomNav
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNav = bottomNav;
    }

    /**
     * Implemented by the subclass, which stores the value that getViewModel returns.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view itself.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMainBinding) bind(bindingComponent, view, R.layout.fragment_main);
    }
}
