/*
 * The static factories either inflate R.layout.activity_applications_list or bind to an existing
 * root view from it. Each overload that takes no binding component forwards to its deprecated twin
 * with DataBindingUtil.getDefaultComponent(). The twins call ViewDataBinding's inflateInternal or
 * bind with that layout id. The three views arrive through the protected constructor from the
 * subclass that maps them and are kept in final fields, so they stay fixed for the binding's life.
 * The subclass implements setViewModel, and getViewModel returns what was stored there, which is
 * null before any call.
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
import com.brivator.arkade.ui.screens.applications.ApplicationsListViewModel;

/**
 * Typed access to the activity_applications_list layout: its toolbar, the recommended games
 * list and the installed applications list, and an ApplicationsListViewModel variable.
 */
public abstract class ActivityApplicationsListBinding extends ViewDataBinding {

    /**
     * Field order follows the constructor's parameters, which are sorted by name rather than by
     * layout order; the subclass casts each view from its mapped slot.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvApplications;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecommended;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected ApplicationsListViewModel mViewModel;

    protected ActivityApplicationsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvApplications
        , androidx.recyclerview.widget.RecyclerView rvRecommended
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // _localFieldCount tells the base class how many observable fields to track; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvApplications = rvApplications;
        this.rvRecommended = rvRecommended;
        this.toolbar = toolbar;
    }

    /**
     * The concrete binding decides what storing the model does; the shown subclass only keeps the
     * reference.
     */
    public abstract void setViewModel(@Nullable ApplicationsListViewModel viewModel);

    @Nullable
    public ApplicationsListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityApplicationsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityApplicationsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the list screen is added under root; with false the caller
        // attaches getRoot() itself.
        return ViewDataBinding.<ActivityApplicationsListBinding>inflateInternal(inflater, R.layout.activity_applications_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityApplicationsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityApplicationsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the returned root is detached and can be handed to
        // setContentView.
        return ViewDataBinding.<ActivityApplicationsListBinding>inflateInternal(inflater, R.layout.activity_applications_list, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityApplicationsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityApplicationsListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to views already inflated from this layout instead of creating new ones.
        return (ActivityApplicationsListBinding) bind(bindingComponent, view, R.layout.activity_applications_list);
    }
}
