/*
 * Typed holder for item_game_profile, exposing ivIcon, ivLock, llRoot, tvDeveloper and tvName plus
 * the bindable mItem. It is built through static inflate and bind factories that all resolve
 * R.layout.item_game_profile, with the overloads that take no component supplying
 * DataBindingUtil.getDefaultComponent(). setItem is abstract, and the concrete binding fills the
 * icon and texts from the item while leaving ivLock to other code.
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
import com.brivator.arkade.data.network.entity.ProfileEntity;

/**
 * Typed access to item_game_profile: the clickable root llRoot, icon, name, developer, the lock
 * shown on custom profiles while signed out, and a ProfileEntity item variable.
 */
public abstract class ItemGameProfileBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;
    /**
     * No binding expression writes this view, so showing or hiding it is up to the code holding
     * the binding.
     */
    @NonNull
    public final ImageView ivLock;
    /**
     * In the concrete binding this is slot 0, the layout root.
     */
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final TextView tvDeveloper;
    @NonNull
    public final TextView tvName;
    /**
     * Stores the profile from the last setItem call, or null until one is set.
     */
    @Bindable
    protected ProfileEntity mItem;

    /**
     * The view arguments come in field order, which differs from slot order: for example, llRoot
     * is third here but slot 0.
     */
    protected ItemGameProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , ImageView ivLock
        , LinearLayout llRoot
        , TextView tvDeveloper
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivLock = ivLock;
        this.llRoot = llRoot;
        this.tvDeveloper = tvDeveloper;
        this.tvName = tvName;
    }

    public abstract void setItem(@Nullable ProfileEntity item);

    @Nullable
    public ProfileEntity getItem() {
        return mItem;
    }

    @NonNull
    public static ItemGameProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGameProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemGameProfileBinding>inflateInternal(inflater, R.layout.item_game_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGameProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGameProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemGameProfileBinding>inflateInternal(inflater, R.layout.item_game_profile, null, false, bindingComponent);
    }

    @NonNull
    public static ItemGameProfileBinding bind(@NonNull View view) {
        // Returns an existing binding recorded on the view, or creates one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGameProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated item_game_profile layout.
        return (ItemGameProfileBinding) bind(bindingComponent, view, R.layout.item_game_profile);
    }
}
