/*
 * Typed holder for item_game, exposing ivCover, llRoot and tvName plus the bindable mItem. It is
 * created through static inflate and bind factories that all resolve R.layout.item_game. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the @Deprecated ones.
 * setItem is abstract and left to the concrete binding.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.data.network.entity.GameEntity;

/**
 * Typed access to item_game: the clickable root llRoot, the cover and name, and a GameEntity item
 * variable.
 */
public abstract class ItemGameBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCover;
    /**
     * The constructor of the concrete binding fills this from slot 0, the layout root itself, so
     * click handling here covers the whole row.
     */
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final TextView tvName;
    /**
     * Last item given to setItem. It is null until one is set, and getItem exposes it.
     */
    @Bindable
    protected GameEntity mItem;

    /**
     * The view arguments must arrive in field order: ivCover, llRoot, tvName.
     */
    protected ItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCover
        , LinearLayout llRoot
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.llRoot = llRoot;
        this.tvName = tvName;
    }

    public abstract void setItem(@Nullable GameEntity item);

    @Nullable
    public GameEntity getItem() {
        return mItem;
    }

    @NonNull
    public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is only used for layout parameters, and the caller adds
        // the view later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and has no container layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, null, false, bindingComponent);
    }

    @NonNull
    public static ItemGameBinding bind(@NonNull View view) {
        // Returns the binding already recorded on the view if present, otherwise builds one from
        // it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated item_game layout.
        return (ItemGameBinding) bind(bindingComponent, view, R.layout.item_game);
    }
}
