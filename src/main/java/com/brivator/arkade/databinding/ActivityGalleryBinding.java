/*
 * Gives the gallery screen final references to the image pager and close button of
 * activity_gallery, plus a slot for a GalleryViewModel. The static factories hand off to
 * ViewDataBinding, which builds the layout's concrete subclass. That subclass implements
 * setViewModel, and getViewModel returns whatever it stored, which is null before then.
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
import com.brivator.arkade.ui.screens.gallery.GalleryViewModel;

/**
 * Typed access to the activity_gallery layout: the image pager and the close button, and a
 * GalleryViewModel variable.
 */
public abstract class ActivityGalleryBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpGallery;
    @Bindable
    protected GalleryViewModel mViewModel;

    /**
     * Only the concrete subclass calls this, after looking both views up. The fields are final, so
     * they keep pointing at these views for the binding's whole life.
     */
    protected ActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , androidx.viewpager2.widget.ViewPager2 vpGallery
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.vpGallery = vpGallery;
    }

    public abstract void setViewModel(@Nullable GalleryViewModel viewModel);

    @Nullable
    public GalleryViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the caller adds
     * getRoot() to it later.
     */
    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, root, attachToRoot, bindingComponent);
    }

    /**
     * With no parent, LayoutInflater does not apply the layout_ attributes on the root view.
     */
    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, null, false, bindingComponent);
    }

    /**
     * view must be the root of an activity_gallery inflation, because the library chooses the
     * implementation from the tag set on it.
     */
    @NonNull
    public static ActivityGalleryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGalleryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityGalleryBinding) bind(bindingComponent, view, R.layout.activity_gallery);
    }
}
