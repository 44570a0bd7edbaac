/*
 * Keeps the name and address text views of item_host in step with the bound host. setItem and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears the bits under that lock, reads name and address once,
 * and writes both texts when either bit is set. Bit 0x1 stands for a new item and 0x2 for a full
 * invalidation.
 */
package com.brivator.arkade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;

/**
 * Shows item.name, item.address of the bound host.
 */
public class ItemHostBindingImpl extends ItemHostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views by their binding tags: slot 0 is the root LinearLayout,
        // slot 1 the name view and slot 2 the address view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the address view first, so slot 2 goes in before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the marker tags the views were found by, once they are held in fields.
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        // Sets the flags to 0x2 and schedules a first pass, which writes null to both views if no
        // host has been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 may drop a pending 0x1, which is harmless, since 0x2 alone
                // refreshes both views from mItem.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setItem or invalidateAll until the next executeBindings resets the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.item, telling a generic caller this layout has no
        // such variable; a non-null value of the wrong type fails at the cast.
        if (com.brivator.arkade.BR.item == variableId) {
            setItem((com.brivator.arkade.data.local.HostModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.brivator.arkade.data.local.HostModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps an earlier invalidation: 0x2 then setItem gives 0x3, still one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.brivator.arkade.BR.item);
        // Views are updated only when the scheduled pass runs, or at once through
        // executePendingBindings.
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
            // Taking and resetting the flags under one lock means a host set during the pass
            // raises a new bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemAddress = null;
        // One read of mItem, so name and address always come from the same host.
        com.brivator.arkade.data.local.HostModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no host both strings stay null and still reach the views, so the previous
                // host's text is not left behind.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.address
                    itemAddress = item.getAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view untouched when its text is unchanged,
            // so a pass with the same host does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, itemAddress);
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
