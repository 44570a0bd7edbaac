/*
 * Shows one recommended game by reading icon and name from mItem into ivIcon and tvName. setItem
 * sets dirty bit 0x1 and schedules a rebind, and invalidateAll sets 0x2. executeBindings takes and
 * clears both bits under the lock, then reads the item and writes the views if either bit was set.
 */
package com.brivator.arkade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;

/**
 * Shows item.icon, item.name of the bound recommended game.
 */
public class ItemGameRecommendedBindingImpl extends ItemGameRecommendedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map, so every view comes from a binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGameRecommendedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root LinearLayout, 1 for ivIcon and 2 for tvName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGameRecommendedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.tvName.setTag(null);
        // The root is kept in a private field because the parent class exposes no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all view fields are set, so the first rebind finds them assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, overwriting the all-ones initial value.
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
            // A value of another type throws ClassCastException at the cast, while null is
            // accepted.
            setItem((com.brivator.arkade.ui.screens.applications.RecommendedGame) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.brivator.arkade.ui.screens.applications.RecommendedGame Item) {
        this.mItem = Item;
        synchronized(this) {
            // Keeps a pending 0x2 bit, so construction followed by setItem gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.brivator.arkade.BR.item);
        // requestRebind schedules executeBindings rather than running it inline.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With a local field count of 0, no field change can arrive here, so this reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a setItem during the rebind queue another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemIcon = null;
        java.lang.String itemName = null;
        com.brivator.arkade.ui.screens.applications.RecommendedGame item = mItem;

        // Example: flags 0x2 with no item give a nonzero result, so both views are bound with null
        // values.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.name
                    itemName = item.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The radius comes in pixels from the dimension resource, and the URL may be null when
            // no item is set.
            com.brivator.arkade.utils.binding_adapter.ImageViewBindingAdapterKt.bindImage(this.ivIcon, itemIcon, this.ivIcon.getResources().getDimension(R.dimen.corner_radius));
            // The text is set only when it differs from the current text.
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
