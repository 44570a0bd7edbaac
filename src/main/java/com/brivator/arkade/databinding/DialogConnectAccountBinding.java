/*
 * Gives typed access to the two text views of the dialog_connect_account layout and holds a
 * ConnectAccountDialogViewModel reference. The static inflate methods inflate that layout, and
 * bind wraps a view already inflated from it. All routes reach ViewDataBinding, which builds the
 * concrete subclass and passes the views into the protected constructor. setViewModel is left to
 * that subclass, and getViewModel returns the stored reference or null.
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
import com.brivator.arkade.ui.dialogs.connect_acount.ConnectAccountDialogViewModel;

/**
 * Typed access to dialog_connect_account: the "skip" and "connect now" actions and a
 * ConnectAccountDialogViewModel variable.
 */
public abstract class DialogConnectAccountBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvConnectNow;
    @NonNull
    public final TextView tvSkip;
    /**
     * Null until the subclass's setViewModel stores a value.
     */
    @Bindable
    protected ConnectAccountDialogViewModel mViewModel;

    /**
     * Parameters come in alphabetical order of field name, so a subclass must pass tvConnectNow
     * before tvSkip, even though the layout lists tvSkip first.
     */
    protected DialogConnectAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvConnectNow
        , TextView tvSkip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConnectNow = tvConnectNow;
        this.tvSkip = tvSkip;
    }

    public abstract void setViewModel(@Nullable ConnectAccountDialogViewModel viewModel);

    @Nullable
    public ConnectAccountDialogViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true and a non-null root, the inflated dialog is added to root; with
     * attachToRoot false, a non-null root only provides layout parameters.
     */
    @NonNull
    public static DialogConnectAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogConnectAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogConnectAccountBinding>inflateInternal(inflater, R.layout.dialog_connect_account, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching; the caller shows or attaches getRoot()
     * itself.
     */
    @NonNull
    public static DialogConnectAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogConnectAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogConnectAccountBinding>inflateInternal(inflater, R.layout.dialog_connect_account, null, false, bindingComponent);
    }

    /**
     * Delegates to the deprecated overload with the default binding component.
     */
    @NonNull
    public static DialogConnectAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogConnectAccountBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated dialog_connect_account layout.
        return (DialogConnectAccountBinding) bind(bindingComponent, view, R.layout.dialog_connect_account);
    }
}
