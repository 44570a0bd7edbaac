/*
 * Gives the help screen a final reference to the toolbar of activity_help and a slot for a
 * HelpViewModel, built either by inflating the layout or by binding a root already inflated from
 * it. All factories end in ViewDataBinding, which creates the concrete subclass that implements
 * setViewModel.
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
import com.brivator.arkade.ui.screens.account.info.help.HelpViewModel;

/**
 * Typed access to the activity_help layout: its toolbar, and a HelpViewModel variable.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Stays null until the subclass's setViewModel runs, and getViewModel hands it back as is.
     */
    @Bindable
    protected HelpViewModel mViewModel;

    /**
     * Called by the concrete subclass with the toolbar it located. _localFieldCount is the number
     * of observable fields that subclass tracks.
     */
    protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable HelpViewModel viewModel);

    @Nullable
    public HelpViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * If attachToRoot is true, root becomes the parent of the inflated tree. If it is false, root
     * is used only for layout parameters.
     */
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, bindingComponent);
    }

    /**
     * The library's mapper refuses any view that was not inflated from activity_help, since it
     * chooses the implementation from that root's tag.
     */
    @NonNull
    public static ActivityHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityHelpBinding) bind(bindingComponent, view, R.layout.activity_help);
    }
}
