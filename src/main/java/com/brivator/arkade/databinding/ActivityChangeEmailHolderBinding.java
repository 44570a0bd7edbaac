/*
 * Static factories inflate R.layout.activity_change_email_holder or bind to an existing root of
 * it. Each overload without a binding component forwards to a deprecated twin with
 * DataBindingUtil.getDefaultComponent(), which calls ViewDataBinding's inflateInternal or bind
 * with that layout id. The constructor takes no views and only passes its arguments to the base
 * class, so callers reach the hierarchy through getRoot().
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
import com.brivator.arkade.ui.screens.account.profile.edit.email.ChangeEmailHolderViewModel;

/**
 * Base binding for activity_change_email_holder with no view fields, only the view model. The
 * layout only hosts the change e-mail NavHostFragment.
 */
public abstract class ActivityChangeEmailHolderBinding extends ViewDataBinding {

    /**
     * Filled by the subclass's setViewModel; getViewModel returns it, null before the first call.
     */
    @Bindable
    protected ChangeEmailHolderViewModel mViewModel;

    protected ActivityChangeEmailHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // No view parameters follow the base arguments, since the layout maps no views by id.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ChangeEmailHolderViewModel viewModel);

    @Nullable
    public ChangeEmailHolderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityChangeEmailHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeEmailHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the layout goes straight into root; either way the binding is
        // returned.
        return ViewDataBinding.<ActivityChangeEmailHolderBinding>inflateInternal(inflater, R.layout.activity_change_email_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChangeEmailHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeEmailHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and returns a detached root for the caller to attach.
        return ViewDataBinding.<ActivityChangeEmailHolderBinding>inflateInternal(inflater, R.layout.activity_change_email_holder, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityChangeEmailHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeEmailHolderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view already inflated from this layout; the cast matches the layout id.
        return (ActivityChangeEmailHolderBinding) bind(bindingComponent, view, R.layout.activity_change_email_holder);
    }
}
