/*
 * Declares the abstract view holder for the activity_delete_account layout: a
 * DeleteAccountViewModel variable plus final references to nine views, among them aetCode,
 * btContinue, holder and tvResend. A subclass supplies the views through the constructor and
 * implements setViewModel. The static inflate and bind factories resolve through ViewDataBinding
 * with R.layout.activity_delete_account, falling back to DataBindingUtil's default component when
 * none is given.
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
import com.brivator.arkade.ui.screens.account.profile.edit.delete_account.DeleteAccountViewModel;

public abstract class ActivityDeleteAccountBinding extends ViewDataBinding {

    // Variables
    @Bindable
    protected DeleteAccountViewModel mViewModel;
    // Views
    @NonNull
    public final com.brivator.arkade.view.ArkadeEditText aetCode;
    @NonNull
    public final android.widget.Button btContinue;
    @NonNull
    public final com.brivator.arkade.view.PlaceHolderView holder;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final android.widget.ScrollView svContent;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvResend;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots; the nine views
     * are stored exactly as passed.
     */
    protected ActivityDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.brivator.arkade.view.ArkadeEditText aetCode
        , android.widget.Button btContinue
        , com.brivator.arkade.view.PlaceHolderView holder
        , androidx.appcompat.widget.AppCompatImageView ivBack
        , android.widget.ScrollView svContent
        , android.widget.TextView tvDescription
        , android.widget.TextView tvResend
        , android.widget.TextView tvSubtitle
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aetCode = aetCode;
        this.btContinue = btContinue;
        this.holder = holder;
        this.ivBack = ivBack;
        this.svContent = svContent;
        this.tvDescription = tvDescription;
        this.tvResend = tvResend;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Subclasses decide whether storing a model also triggers a rebind.
     */
    public abstract void setViewModel(@Nullable DeleteAccountViewModel viewModel);

    @Nullable
    public DeleteAccountViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast requires the binding created for this layout id to be of this type.
        return (ActivityDeleteAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_delete_account, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false, so the inflated view is left detached for the
        // caller.
        return (ActivityDeleteAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_delete_account, null, false, component);
    }

    @NonNull
    public static ActivityDeleteAccountBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view came from activity_delete_account.
        return (ActivityDeleteAccountBinding)bind(component, view, R.layout.activity_delete_account);
    }
}
