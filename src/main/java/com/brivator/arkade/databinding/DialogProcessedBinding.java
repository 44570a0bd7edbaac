/*
 * Gives typed access to the dialog_processed layout: one message TextView plus a
 * ProcessedDialogViewModel variable. Callers get an instance only through the inflate or bind
 * overloads. Each overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_processed. The data binding runtime then builds the concrete subclass, which
 * fills messageTextView and implements setViewModel.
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
import com.brivator.arkade.ui.dialogs.processed.ProcessedDialogViewModel;

/**
 * Instances come only from the static factories below, because the constructor is protected and
 * setViewModel is abstract.
 */
public abstract class DialogProcessedBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageTextView;
    @Bindable
    protected ProcessedDialogViewModel mViewModel;

    protected DialogProcessedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView messageTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field is final, so the binding points at the same view for its whole life.
        this.messageTextView = messageTextView;
    }

    public abstract void setViewModel(@Nullable ProcessedDialogViewModel viewModel);

    @Nullable
    public ProcessedDialogViewModel getViewModel() {
        // Returns whatever setViewModel last stored, or null before the first call.
        return mViewModel;
    }

    @NonNull
    public static DialogProcessedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was registered through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogProcessedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<DialogProcessedBinding>inflateInternal(inflater, R.layout.dialog_processed, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogProcessedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogProcessedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means the inflated root gets no layout parameters from a container until
        // the caller adds it somewhere.
        return ViewDataBinding.<DialogProcessedBinding>inflateInternal(inflater, R.layout.dialog_processed, null, false, bindingComponent);
    }

    @NonNull
    public static DialogProcessedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogProcessedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view should be the root of an inflated dialog_processed layout; the cast assumes the
        // runtime returns this layout's binding type for it.
        return (DialogProcessedBinding) bind(bindingComponent, view, R.layout.dialog_processed);
    }
}
