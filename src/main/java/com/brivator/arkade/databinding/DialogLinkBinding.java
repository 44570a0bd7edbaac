/*
 * Base type for the dialog_link binding: it exposes the WebView found at inflation and the view
 * model field that the concrete binding fills. The inflate and bind methods resolve
 * R.layout.dialog_link through ViewDataBinding and return the binding made for it.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.dialogs.link.LinkDialogViewModel;

/**
 * Typed access to dialog_link: the WebView that shows the link, and a LinkDialogViewModel
 * variable.
 */
public abstract class DialogLinkBinding extends ViewDataBinding {

    /**
     * Final; set once by the constructor from the mapped views.
     */
    @NonNull
    public final WebView wv;
    @Bindable
    protected LinkDialogViewModel mViewModel;

    protected DialogLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView wv
    ) {
        // The concrete binding passes 0 observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.wv = wv;
    }

    /**
     * The implementation decides whether a change is ever bound; getViewModel only reads the
     * stored value.
     */
    public abstract void setViewModel(@Nullable LinkDialogViewModel viewModel);

    @Nullable
    public LinkDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the view is returned
        // unattached.
        return ViewDataBinding.<DialogLinkBinding>inflateInternal(inflater, R.layout.dialog_link, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent view and never attaches.
        return ViewDataBinding.<DialogLinkBinding>inflateInternal(inflater, R.layout.dialog_link, null, false, bindingComponent);
    }

    @NonNull
    public static DialogLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLinkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated dialog_link layout.
        return (DialogLinkBinding) bind(bindingComponent, view, R.layout.dialog_link);
    }
}
