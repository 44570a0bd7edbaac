/*
 * Links the game-details placeholder to the view model's LiveData holder state through three dirty
 * flags: 0x1 for a new LiveData value, 0x2 for a new view model and 0x4 for a full refresh. A new
 * view model or a LiveData change requests a rebind. executeBindings then rereads ldHolderState,
 * moves the LiveData observer to it under local field 0 and passes its value to bindProgress. Only
 * on a full refresh does it also call bindDataContainer with holder and svContent. All reads and
 * writes of the flags go through this binding's lock.
 */
package com.brivator.arkade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;

public class FragmentGameDetailsBindingImpl extends FragmentGameDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 are assigned by id. holder sits in slot 1 without an id entry here, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.svContent, 2);
        sViewsWithIds.put(R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvDeveloper, 5);
        sViewsWithIds.put(R.id.btGooglePlay, 6);
        sViewsWithIds.put(R.id.llContent, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGameDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gives 8 slots: the root, holder and the six id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentGameDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot. executeBindings fills it
        // with ldHolderState through updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (com.brivator.arkade.view.PlaceHolderView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears holder's tag after mapping, as is done for the root below.
        this.holder.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only flag that makes executeBindings call bindDataContainer. That
                // call therefore runs after construction and after each invalidateAll, but not
                // after a view model or state change.
                mDirtyFlags = 0x4L;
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
        if (2 == variableId) {
            // Id 2 is the only variable accepted. The cast fails if the object is not a
            // GameDetailsViewModel.
            setViewModel((com.brivator.arkade.ui.screens.game_details.GameDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivator.arkade.ui.screens.game_details.GameDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 is enough for executeBindings to reread ldHolderState from the new model,
            // because its mask 0x7 includes 0x2. It does not trigger bindDataContainer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ldHolderState LiveData registered in executeBindings. Changes
        // reported for any other slot return false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLdHolderState((androidx.lifecycle.MutableLiveData<com.brivator.arkade.view.PlaceHolderView.HolderState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLdHolderState(androidx.lifecycle.MutableLiveData<com.brivator.arkade.view.PlaceHolderView.HolderState> ViewModelLdHolderState, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true, which lets the base class schedule a rebind.
        // Any other fieldId returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivator.arkade.view.PlaceHolderView.HolderState viewModelLdHolderStateGetValue = null;
        androidx.lifecycle.MutableLiveData<com.brivator.arkade.view.PlaceHolderView.HolderState> viewModelLdHolderState = null;
        com.brivator.arkade.ui.screens.game_details.GameDetailsViewModel viewModel = mViewModel;

        // Mask 0x7 matches any of the three flags. Example: a new LiveData value sets 0x1, so 0x1
        // & 0x7 is nonzero and the state is reread. Meanwhile 0x1 & 0x4 is zero, so
        // bindDataContainer is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, ldHolderState stays null and no LiveData gets registered
                // below.
                if (viewModel != null) {
                    // read viewModel.ldHolderState
                    viewModelLdHolderState = viewModel.getLdHolderState();
                }
                // Registers the current LiveData as local field 0 and replaces any LiveData
                // registered before. A null argument leaves nothing observed.
                updateLiveDataRegistration(0, viewModelLdHolderState);


                // A null LiveData leaves the value null, and bindProgress then receives null.
                if (viewModelLdHolderState != null) {
                    // read viewModel.ldHolderState.getValue()
                    viewModelLdHolderStateGetValue = viewModelLdHolderState.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            com.brivator.arkade.utils.binding_adapter.PlaceHolderViewBindingAdapterKt.bindDataContainer(this.holder, this.svContent);
        }
        // Runs on every pass that had any flag set and passes the latest holder state, which can
        // be null.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.brivator.arkade.utils.binding_adapter.PlaceHolderViewBindingAdapterKt.bindProgress(this.holder, viewModelLdHolderStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ldHolderState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
