/*
 * The static factories inflate R.layout.activity_blaster_mapping or bind to an existing root of
 * it. Each overload without a binding component forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), and those twins end in ViewDataBinding's inflateInternal
 * or bind with that layout id. Eleven views come in through the protected constructor from the
 * subclass that maps them and are kept in final public fields. The view model sits in a protected
 * @Bindable field that the subclass's setViewModel fills and getViewModel reads back; it is null
 * until first set.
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
import com.brivator.arkade.ui.screens.games.mapping.custom.mobile.BlasterMappingViewModel;

/**
 * Typed access to the activity_blaster_mapping layout: the profile header, the action buttons,
 * the blaster presenter pager with its page indicator and the buttons list, and a
 * BlasterMappingViewModel variable.
 */
public abstract class ActivityBlasterMappingBinding extends ViewDataBinding {

    /**
     * The fields are ordered by name, as the constructor parameters are, not by their place in the
     * layout; the subclass picks each one from its mapped slot.
     */
    @NonNull
    public final android.widget.Button btActivate;
    @NonNull
    public final android.widget.Button btResetToDefault;
    @NonNull
    public final android.widget.Button btSave;
    @NonNull
    public final android.widget.ImageView imActive;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final com.rd.PageIndicatorView pageIndicator;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvButtons;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpBlasterPresenter;
    @Bindable
    protected BlasterMappingViewModel mViewModel;

    protected ActivityBlasterMappingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btActivate
        , android.widget.Button btResetToDefault
        , android.widget.Button btSave
        , android.widget.ImageView imActive
        , android.widget.ImageView ivAvatar
        , com.rd.PageIndicatorView pageIndicator
        , androidx.recyclerview.widget.RecyclerView rvButtons
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvDescription
        , android.widget.TextView tvName
        , androidx.viewpager2.widget.ViewPager2 vpBlasterPresenter
    ) {
        // Hands the observed-field count to the base class before the eleven views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btActivate = btActivate;
        this.btResetToDefault = btResetToDefault;
        this.btSave = btSave;
        this.imActive = imActive;
        this.ivAvatar = ivAvatar;
        this.pageIndicator = pageIndicator;
        this.rvButtons = rvButtons;
        this.toolbar = toolbar;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.vpBlasterPresenter = vpBlasterPresenter;
    }

    /**
     * Abstract, so the concrete binding decides whether a new model triggers any view update; the
     * shown subclass only stores it.
     */
    public abstract void setViewModel(@Nullable BlasterMappingViewModel viewModel);

    @Nullable
    public BlasterMappingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBlasterMappingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBlasterMappingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflation and view mapping happen together inside inflateInternal; with attachToRoot
        // false the caller must add getRoot() to a parent.
        return ViewDataBinding.<ActivityBlasterMappingBinding>inflateInternal(inflater, R.layout.activity_blaster_mapping, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBlasterMappingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBlasterMappingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so no container's layout parameters are applied and the root is
        // returned detached.
        return ViewDataBinding.<ActivityBlasterMappingBinding>inflateInternal(inflater, R.layout.activity_blaster_mapping, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityBlasterMappingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBlasterMappingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the base result; view is expected to be a root inflated from
        // activity_blaster_mapping.
        return (ActivityBlasterMappingBinding) bind(bindingComponent, view, R.layout.activity_blaster_mapping);
    }
}
