/*
 * Each inflate and bind overload ends in a ViewDataBinding call given R.layout.item_application;
 * the overloads without a component argument pass DataBindingUtil's default component, while those
 * that take one are marked deprecated. The subclass passes the found views through the protected
 * constructor, which keeps them in final fields, and implements setItem. getItem returns whatever
 * that setter last stored, or null before any call.
 */
package com.brivator.arkade.databinding;

import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;

/**
 * Typed access to item_application: the app icon and label (filled by RvApplications), and an
 * ApplicationInfo item variable.
 */
public abstract class ItemApplicationBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvName;
    @Bindable
    protected ApplicationInfo mItem;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the two views arrive already found and
     * cast.
     */
    protected ItemApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    /**
     * Abstract, so the subclass decides what storing a new item does to the views.
     */
    public abstract void setItem(@Nullable ApplicationInfo item);

    @Nullable
    public ApplicationInfo getItem() {
        return mItem;
    }

    @NonNull
    public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form below takes an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemApplicationBinding>inflateInternal(inflater, R.layout.item_application, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent with no attachment, so the root's layout parameters are not resolved against
        // a parent.
        return ViewDataBinding.<ItemApplicationBinding>inflateInternal(inflater, R.layout.item_application, null, false, bindingComponent);
    }

    @NonNull
    public static ItemApplicationBinding bind(@NonNull View view) {
        // Same as the two-argument bind, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemApplicationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated item_application layout.
        return (ItemApplicationBinding) bind(bindingComponent, view, R.layout.item_application);
    }
}
