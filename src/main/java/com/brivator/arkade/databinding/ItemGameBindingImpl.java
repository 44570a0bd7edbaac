/*
 * Shows one game by reading cover and name from mItem and applying them to ivCover and tvName.
 * setItem sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings
 * consumes both bits under the lock before reading the item and writing the views. The root is
 * llRoot, so no separate root field is kept.
 */
package com.brivator.arkade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;

/**
 * Shows item.cover, item.name of the bound game.
 */
public class ItemGameBindingImpl extends ItemGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, used as llRoot, 1 is ivCover and 2 is tvName. With no id
        // map, all three are found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the field order of ItemGameBinding rather than slot order, which is
        // why bindings[0] sits in the middle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.ivCover.setTag(null);
        this.llRoot.setTag(null);
        this.tvName.setTag(null);
        // Records this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial flags with just the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, means executeBindings still has work to do.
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
            // A null variable passes the cast and clears the item on the next rebind.
            setItem((com.brivator.arkade.data.network.entity.GameEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.brivator.arkade.data.network.entity.GameEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Keeps any pending 0x2 bit, so construction followed by setItem yields 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.brivator.arkade.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable field is registered, because the local field count passed to super is 0,
        // so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCover = null;
        java.lang.String itemName = null;
        com.brivator.arkade.data.network.entity.GameEntity item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item both values stay null, so bindImage gets a null URL and tvName
                // gets null text.
                if (item != null) {
                    // read item.cover
                    itemCover = item.getCover();
                    // read item.name
                    itemName = item.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.brivator.arkade.utils.binding_adapter.ImageViewBindingAdapterKt.bindImage(this.ivCover, itemCover, this.ivCover.getResources().getDimension(R.dimen.corner_radius));
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
