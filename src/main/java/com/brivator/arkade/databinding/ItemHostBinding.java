/*
 * Gives a host list item typed access to its name and address text views and one HostModel
 * variable, plus ways to inflate item_host or attach to an existing view. The overloads without a
 * component fill in DataBindingUtil's default component and defer to the deprecated overloads,
 * which go through ViewDataBinding. The subclass implements setItem and writes the host's name and
 * address into the two views.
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
import com.brivator.arkade.data.local.HostModel;

/**
 * Typed access to item_host: the computer's name and address, and a HostModel item variable.
 */
public abstract class ItemHostBinding extends ViewDataBinding {

    /**
     * Set once by the constructor; the subclass passes the view from layout slot 2 here and slot 1
     * to tvName, so field order does not follow layout order.
     */
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvName;
    @Bindable
    protected HostModel mItem;

    protected ItemHostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAddress
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddress = tvAddress;
        this.tvName = tvName;
    }

    /**
     * A null host is accepted and makes the next pass write null into both text views.
     */
    public abstract void setItem(@Nullable HostModel item);

    @Nullable
    public HostModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemHostBinding>inflateInternal(inflater, R.layout.item_host, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemHostBinding>inflateInternal(inflater, R.layout.item_host, null, false, bindingComponent);
    }

    @NonNull
    public static ItemHostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHostBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated item_host layout.
        return (ItemHostBinding) bind(bindingComponent, view, R.layout.item_host);
    }
}
