/*
 * Each inflate overload loads R.layout.item_blaster through ViewDataBinding.inflateInternal, and
 * each bind overload checks a view against that layout id; overloads without a component argument
 * forward DataBindingUtil's default component. The subclass implements setItem and hands the found
 * TextView to the protected constructor, which keeps it in a final field. getItem returns the
 * device setItem last stored, or null before any call.
 */
package com.brivator.arkade.databinding;

import android.bluetooth.BluetoothDevice;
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

/**
 * Typed access to item_blaster: the device name, and a BluetoothDevice item variable.
 */
public abstract class ItemBlasterBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvName;
    @Bindable
    protected BluetoothDevice mItem;

    /**
     * Only the name view is exposed; the root is not kept in a field here.
     */
    protected ItemBlasterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    /**
     * The subclass decides how a new device reaches tvName.
     */
    public abstract void setItem(@Nullable BluetoothDevice item);

    @Nullable
    public BluetoothDevice getItem() {
        return mItem;
    }

    @NonNull
    public static ItemBlasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBlasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the returned root is not added to root, though root still
        // supplies its layout parameters.
        return ViewDataBinding.<ItemBlasterBinding>inflateInternal(inflater, R.layout.item_blaster, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBlasterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBlasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent, so no layout parameters come from one.
        return ViewDataBinding.<ItemBlasterBinding>inflateInternal(inflater, R.layout.item_blaster, null, false, bindingComponent);
    }

    @NonNull
    public static ItemBlasterBinding bind(@NonNull View view) {
        // Same as the two-argument bind, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBlasterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated item_blaster layout.
        return (ItemBlasterBinding) bind(bindingComponent, view, R.layout.item_blaster);
    }
}
