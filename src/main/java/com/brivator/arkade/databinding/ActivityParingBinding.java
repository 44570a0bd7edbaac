/*
 * Exposes the views of the activity_paring layout as final typed fields, with a PairingViewModel
 * slot, either by inflating the layout or by wrapping a root already inflated from it. Every
 * factory ends in ViewDataBinding, which builds the concrete subclass for this layout. That
 * subclass implements setViewModel, and getViewModel returns what it stored.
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
import com.brivator.arkade.ui.screens.pairing.PairingViewModel;

/**
 * Typed access to the activity_paring layout: the close button, the found blasters list and
 * the help link, and a PairingViewModel variable.
 */
public abstract class ActivityParingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDevices;
    @NonNull
    public final android.widget.TextView tvHelp;
    /**
     * Null until the subclass stores a view model, so getViewModel may return null.
     */
    @Bindable
    protected PairingViewModel mViewModel;

    /**
     * Called by the concrete subclass with views it found by id. The fields are final and keep
     * these views for the binding's whole life.
     */
    protected ActivityParingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , androidx.recyclerview.widget.RecyclerView rvDevices
        , android.widget.TextView tvHelp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.rvDevices = rvDevices;
        this.tvHelp = tvHelp;
    }

    public abstract void setViewModel(@Nullable PairingViewModel viewModel);

    @Nullable
    public PairingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * root gives the inflated root view its layout parameters, and with attachToRoot true it also
     * becomes its parent.
     */
    @NonNull
    public static ActivityParingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityParingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityParingBinding>inflateInternal(inflater, R.layout.activity_paring, root, attachToRoot, bindingComponent);
    }

    /**
     * With no parent, LayoutInflater does not apply the layout_ attributes on the root view.
     */
    @NonNull
    public static ActivityParingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityParingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityParingBinding>inflateInternal(inflater, R.layout.activity_paring, null, false, bindingComponent);
    }

    /**
     * view must be a root inflated from activity_paring, because the library picks the
     * implementation from its tag.
     */
    @NonNull
    public static ActivityParingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityParingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityParingBinding) bind(bindingComponent, view, R.layout.activity_paring);
    }
}
