/*
 * Declares the typed binding for the activity_about layout. The static inflate and bind methods go
 * through ViewDataBinding and DataBindingUtil, which create the concrete subclass. That subclass
 * passes the toolbar and the two text views to the constructor here, which keeps them as public
 * fields. The view model lives in mViewModel, which is written only by the subclass's setViewModel
 * and read back through getViewModel.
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
import com.brivator.arkade.ui.screens.account.info.about.AboutViewModel;

/**
 * Typed access to the activity_about layout: its toolbar, the version text and the
 * what's-new text, and an AboutViewModel variable.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvVersion;
    @NonNull
    public final android.widget.TextView tvWhatNewText;
    @Bindable
    protected AboutViewModel mViewModel;

    /**
     * _localFieldCount sizes the table of observed fields. The views arrive already found in the
     * inflated layout.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvVersion
        , android.widget.TextView tvWhatNewText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvVersion = tvVersion;
        this.tvWhatNewText = tvWhatNewText;
    }

    public abstract void setViewModel(@Nullable AboutViewModel viewModel);

    @Nullable
    public AboutViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With no component given, the default one set on DataBindingUtil is used. root and
     * attachToRoot act as they do in LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the returned root view
     * itself.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from activity_about, using the default component.
     */
    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the mapper build the matching binding class for the view; the cast
        // relies on that class being this type.
        return (ActivityAboutBinding) bind(bindingComponent, view, R.layout.activity_about);
    }
}
