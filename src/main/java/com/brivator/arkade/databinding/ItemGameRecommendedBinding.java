/*
 * Typed holder for item_game_recommended, exposing ivIcon and tvName plus the bindable
 * RecommendedGame mItem. It is created through static inflate and bind factories that all end at
 * R.layout.item_game_recommended. The overloads without a component hand
 * DataBindingUtil.getDefaultComponent() to the @Deprecated ones. setItem is abstract for the
 * concrete binding to fill in.
 */
package com.brivator.arkade.databinding;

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
import com.brivator.arkade.ui.screens.applications.RecommendedGame;

/**
 * Typed access to item_game_recommended: the icon and name, and a RecommendedGame item variable.
 */
public abstract class ItemGameRecommendedBinding extends ViewDataBinding {

    /**
     * The concrete binding fills this with the image URL from the item.
     */
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvName;
    /**
     * The value stored by the last setItem call, which getItem returns. It is null before the
     * first call.
     */
    @Bindable
    protected RecommendedGame mItem;

    /**
     * The arguments arrive in field order: ivIcon, then tvName.
     */
    protected ItemGameRecommendedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    public abstract void setItem(@Nullable RecommendedGame item);

    @Nullable
    public RecommendedGame getItem() {
        return mItem;
    }

    @NonNull
    public static ItemGameRecommendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root or only takes root's
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGameRecommendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemGameRecommendedBinding>inflateInternal(inflater, R.layout.item_game_recommended, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGameRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGameRecommendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemGameRecommendedBinding>inflateInternal(inflater, R.layout.item_game_recommended, null, false, bindingComponent);
    }

    @NonNull
    public static ItemGameRecommendedBinding bind(@NonNull View view) {
        // Looks up a binding already recorded on the view before creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGameRecommendedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated item_game_recommended layout.
        return (ItemGameRecommendedBinding) bind(bindingComponent, view, R.layout.item_game_recommended);
    }
}
