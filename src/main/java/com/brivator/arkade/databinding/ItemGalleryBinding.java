/*
 * Typed holder for item_gallery, exposing ivImage and the bindable mItem. It is created through
 * static inflate and bind factories that all end at R.layout.item_gallery. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the @Deprecated overloads, which do the
 * work. setItem is abstract, so the concrete binding decides how a new item reaches the image.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.data.network.entity.GameEntity;

/**
 * Typed access to item_gallery: the full-page image, and a GameEntity.Body.ImageData item
 * variable.
 */
public abstract class ItemGalleryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImage;
    @Bindable
    protected GameEntity.Body.ImageData mItem;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The concrete
     * binding passes 0.
     */
    protected ItemGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }

    /**
     * The implementation both stores the value and schedules a rebind, so views update after the
     * call returns, not during it.
     */
    public abstract void setItem(@Nullable GameEntity.Body.ImageData item);

    @Nullable
    public GameEntity.Body.ImageData getItem() {
        return mItem;
    }

    @NonNull
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemGalleryBinding>inflateInternal(inflater, R.layout.item_gallery, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is not attached and gets no layout parameters from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemGalleryBinding>inflateInternal(inflater, R.layout.item_gallery, null, false, bindingComponent);
    }

    @NonNull
    public static ItemGalleryBinding bind(@NonNull View view) {
        // Reuses a binding already recorded on the view when there is one, otherwise creates it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGalleryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated item_gallery layout.
        return (ItemGalleryBinding) bind(bindingComponent, view, R.layout.item_gallery);
    }
}
