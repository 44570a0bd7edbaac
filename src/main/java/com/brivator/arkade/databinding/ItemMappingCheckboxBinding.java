/*
 * Gives a mapping list item typed access to its CheckBox and a ProfileEntity.Command variable,
 * with ways to inflate item_mapping_checkbox or attach to an existing view. The overloads without
 * a component pass DataBindingUtil's default component on to the deprecated ones, which go through
 * ViewDataBinding. The layout binds no expression to the command, so the subclass only stores it;
 * the text and checked state of the CheckBox have to be set on checkBox directly.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.data.network.entity.ProfileEntity;

/**
 * Typed access to item_mapping_checkbox: the command CheckBox (filled by
 * RvPcRemappingItemsAdapter), and a ProfileEntity.Command item variable.
 */
public abstract class ItemMappingCheckboxBinding extends ViewDataBinding {

    /**
     * The only view exposed; final and set once by the constructor.
     */
    @NonNull
    public final CheckBox checkBox;
    @Bindable
    protected ProfileEntity.Command mItem;

    protected ItemMappingCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    /**
     * The subclass stores the command without setting a dirty bit or requesting a rebind.
     */
    public abstract void setItem(@Nullable ProfileEntity.Command item);

    @Nullable
    public ProfileEntity.Command getItem() {
        return mItem;
    }

    @NonNull
    public static ItemMappingCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the root gets layout params from the parent but is
        // left for the caller to add.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMappingCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemMappingCheckboxBinding>inflateInternal(inflater, R.layout.item_mapping_checkbox, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMappingCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached and without parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMappingCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemMappingCheckboxBinding>inflateInternal(inflater, R.layout.item_mapping_checkbox, null, false, bindingComponent);
    }

    @NonNull
    public static ItemMappingCheckboxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMappingCheckboxBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated item_mapping_checkbox layout.
        return (ItemMappingCheckboxBinding) bind(bindingComponent, view, R.layout.item_mapping_checkbox);
    }
}
