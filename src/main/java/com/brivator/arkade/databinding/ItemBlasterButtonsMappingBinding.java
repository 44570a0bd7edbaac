/*
 * Every inflate overload loads R.layout.item_blaster_buttons_mapping through
 * ViewDataBinding.inflateInternal, and every bind overload checks a view against that layout id;
 * overloads without a component argument pass DataBindingUtil's default component. The subclass
 * implements setItem and passes the two found TextViews to the protected constructor. getItem
 * returns the mapping last stored by setItem.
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
import com.brivator.arkade.data.network.entity.ProfileEntity;

/**
 * Typed access to item_blaster_buttons_mapping: the button and command names (filled by the
 * mapping adapters), and a ProfileEntity.MappingEntity item variable.
 */
public abstract class ItemBlasterButtonsMappingBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvButtonName;
    @NonNull
    public final TextView tvCommandName;
    @Bindable
    protected ProfileEntity.MappingEntity mItem;

    /**
     * Both TextViews arrive already found and cast; they stay in final fields for the life of the
     * binding.
     */
    protected ItemBlasterButtonsMappingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvButtonName
        , TextView tvCommandName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvButtonName = tvButtonName;
        this.tvCommandName = tvCommandName;
    }

    /**
     * The subclass decides whether storing an item leads to a rebind.
     */
    public abstract void setItem(@Nullable ProfileEntity.MappingEntity item);

    @Nullable
    public ProfileEntity.MappingEntity getItem() {
        // Null until setItem has been called.
        return mItem;
    }

    @NonNull
    public static ItemBlasterButtonsMappingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBlasterButtonsMappingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root.
        return ViewDataBinding.<ItemBlasterButtonsMappingBinding>inflateInternal(inflater, R.layout.item_blaster_buttons_mapping, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBlasterButtonsMappingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBlasterButtonsMappingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and no attachment, so the root's layout parameters are not resolved against
        // a parent.
        return ViewDataBinding.<ItemBlasterButtonsMappingBinding>inflateInternal(inflater, R.layout.item_blaster_buttons_mapping, null, false, bindingComponent);
    }

    @NonNull
    public static ItemBlasterButtonsMappingBinding bind(@NonNull View view) {
        // Same as the two-argument bind, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBlasterButtonsMappingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated item_blaster_buttons_mapping layout.
        return (ItemBlasterButtonsMappingBinding) bind(bindingComponent, view, R.layout.item_blaster_buttons_mapping);
    }
}
