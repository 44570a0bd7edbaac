/*
 * Shows one gallery image by resolving a URL from mItem and passing it, with the corner_radius
 * dimension, to bindImage on ivImage. setItem stores the item, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * lock, then reads the item and updates the view when either bit is set.
 */
package com.brivator.arkade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;

/**
 * Loads item.original into the image, or item.previewLarge when there is no original.
 */
public class ItemGalleryBindingImpl extends ItemGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds views only through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root FrameLayout and 1 for ivImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the binding tag that mapBindings used to locate the view.
        this.ivImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Calling this last marks the initial full rebind only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets every bit to 0x2, replacing the all-ones value the field initializer set
                // once super(...) returned.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.brivator.arkade.BR.item == variableId) {
            setItem((com.brivator.arkade.data.network.entity.GameEntity.Body.ImageData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.brivator.arkade.data.network.entity.GameEntity.Body.ImageData Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps any pending 0x2 bit. For example, a setItem right after construction
            // leaves the flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        // This notifies listeners on this binding about BR.item, and requestRebind then schedules
        // executeBindings instead of running it.
        notifyPropertyChanged(com.brivator.arkade.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock means a setItem during the rebind sets a fresh
            // bit and gets its own later pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemOriginal = null;
        java.lang.String itemPreviewLarge = null;
        java.lang.String itemOriginalJavaLangObjectNullItemOriginalItemPreviewLarge = null;
        com.brivator.arkade.data.network.entity.GameEntity.Body.ImageData item = mItem;

        // Mask 0x3 covers the item bit and the full-rebind bit. For example, flags 0x2 with no
        // item set gives 0x2 & 0x3 = 2, so the image is still bound, with null.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both strings null, so bindImage receives a null URL.
                if (item != null) {
                    // read item.original
                    itemOriginal = item.getOriginal();
                    // read item.previewLarge
                    itemPreviewLarge = item.getPreviewLarge();
                }

                // read item.original ?? item.previewLarge
                itemOriginalJavaLangObjectNullItemOriginalItemPreviewLarge = ((itemOriginal) != (null)) ? (itemOriginal) : (itemPreviewLarge);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // getDimension returns the corner radius in pixels as a float, read from the view's
            // resources on each pass that reaches here.
            com.brivator.arkade.utils.binding_adapter.ImageViewBindingAdapterKt.bindImage(this.ivImage, itemOriginalJavaLangObjectNullItemOriginalItemPreviewLarge, this.ivImage.getResources().getDimension(R.dimen.corner_radius));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
