/*
 * Gives typed access to the activity_app layout: it holds the toolbar from that layout and an
 * AppViewModel variable. Its static factories either inflate R.layout.activity_app or attach to a
 * view that is already inflated. Each overload without a binding component forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent(). Those twins call ViewDataBinding's
 * inflateInternal or bind with the activity_app layout id. A subclass supplies the toolbar through
 * the constructor and implements setViewModel, which fills the field that getViewModel reads back.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.app.AppViewModel;

public abstract class ActivityAppBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    /**
     * Null until setViewModel is called on the concrete binding; getViewModel returns it as is.
     */
    @Bindable
    protected AppViewModel mViewModel;

    protected ActivityAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable AppViewModel viewModel);

    @Nullable
    public AppViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing root with attachToRoot true adds the inflated layout under root; the binding is
        // returned in either case.
        return ViewDataBinding.<ActivityAppBinding>inflateInternal(inflater, R.layout.activity_app, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
        // hierarchy itself, for example through setContentView.
        return ViewDataBinding.<ActivityAppBinding>inflateInternal(inflater, R.layout.activity_app, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAppBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view already inflated from activity_app rather than inflating a new one, then
        // casts the result to this type.
        return (ActivityAppBinding) bind(bindingComponent, view, R.layout.activity_app);
    }
}
