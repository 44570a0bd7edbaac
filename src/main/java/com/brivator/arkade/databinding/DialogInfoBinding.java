/*
 * Base type for the dialog_info binding: it holds the title, description and OK views found at
 * inflation, plus the view model field that the concrete binding fills. Its static inflate and
 * bind methods all go through ViewDataBinding with R.layout.dialog_info, which yields the concrete
 * binding for that layout.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.dialogs.info_dialog.InfoDialogViewModel;

/**
 * Typed access to dialog_info: title, description and OK action, and an InfoDialogViewModel
 * variable.
 */
public abstract class DialogInfoBinding extends ViewDataBinding {

    /**
     * Final references, set once by the constructor from the mapped views.
     */
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected InfoDialogViewModel mViewModel;

    protected DialogInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDescription
        , TextView tvOk
        , TextView tvTitle
    ) {
        // _localFieldCount is how many observable slots the subclass tracks; the concrete binding
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDescription = tvDescription;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    /**
     * getViewModel returns what the concrete setter last stored, or null before any call.
     */
    public abstract void setViewModel(@Nullable InfoDialogViewModel viewModel);

    @Nullable
    public InfoDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params for the inflated views, and it becomes their parent only
        // when attachToRoot is true.
        return ViewDataBinding.<DialogInfoBinding>inflateInternal(inflater, R.layout.dialog_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the layout params declared on the layout's root are not read.
        return ViewDataBinding.<DialogInfoBinding>inflateInternal(inflater, R.layout.dialog_info, null, false, bindingComponent);
    }

    @NonNull
    public static DialogInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated dialog_info layout.
        return (DialogInfoBinding) bind(bindingComponent, view, R.layout.dialog_info);
    }
}
