/*
 * Keeps the placeholder view of dialog_games in step with the view model's holder-state LiveData.
 * A new view model or a LiveData update sets a dirty bit under the object's lock and asks for a
 * rebind. executeBindings then takes the bits and re-reads ldHolderState from the current view
 * model. It moves the slot-0 observer onto that LiveData and passes its value to bindProgress.
 * Updates arrive only while that LiveData is registered and the binding has a lifecycle owner.
 */
package com.brivator.arkade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;

/**
 * Binds the holder to viewModel.ldHolderState, so the progress shown while the view model loads
 * the installed games appears and hides with it. Dirty bits: 0x1 is ldHolderState, 0x2 the view
 * model, 0x4 a full refresh.
 */
public class DialogGamesBindingImpl extends DialogGamesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id only; slot 1 is the view tagged binding_1.
        sViewsWithIds = new SparseIntArray();
        // Each id names a slot in the array that mapBindings fills; the constructor casts slot 2
        // to RecyclerView, 3 to LinearLayout and 4 to TextView, so these numbers and those casts
        // must change together.
        sViewsWithIds.put(R.id.rvGames, 2);
        sViewsWithIds.put(R.id.llEmptyList, 3);
        sViewsWithIds.put(R.id.tvAnotherApp, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogGamesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogGamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable fields tracked: ldHolderState, in slot 0.
        super(bindingComponent, root, 1
            , (com.brivator.arkade.view.PlaceHolderView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to find these views; setRootTag then marks the root
        // with this binding so DataBindingUtil.getBinding on it returns this object.
        this.holder.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x4 alone already redoes every read, because executeBindings
                // tests the whole 0x7 mask.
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
        // Only BR.viewModel is accepted; any other id stores nothing and returns false.
        if (com.brivator.arkade.BR.viewModel == variableId) {
            setViewModel((com.brivator.arkade.ui.dialogs.games.GamesDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivator.arkade.ui.dialogs.games.GamesDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Makes the next pass drop the old view model's LiveData observer and register on the
            // new one's.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.brivator.arkade.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLdHolderState((androidx.lifecycle.MutableLiveData<com.brivator.arkade.view.PlaceHolderView.HolderState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLdHolderState(androidx.lifecycle.MutableLiveData<com.brivator.arkade.view.PlaceHolderView.HolderState> ViewModelLdHolderState, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData update reports; returning true makes the
        // base class request a rebind, so the new state shows on the next pass.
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
            // Copy and clear under the lock: a change made while the views update sets fresh bits
            // and is bound on a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivator.arkade.view.PlaceHolderView.HolderState viewModelLdHolderStateGetValue = null;
        androidx.lifecycle.MutableLiveData<com.brivator.arkade.view.PlaceHolderView.HolderState> viewModelLdHolderState = null;
        com.brivator.arkade.ui.dialogs.games.GamesDialogViewModel viewModel = mViewModel;

        // Any bit leads to the same reads: for example, flags 0x1 from a LiveData update still
        // re-fetch ldHolderState from the view model.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ldHolderState
                    viewModelLdHolderState = viewModel.getLdHolderState();
                }
                // Also called with null, so a replaced view model's LiveData stops rebinding.
                updateLiveDataRegistration(0, viewModelLdHolderState);

                // With no view model or no LiveData the value stays null, and bindProgress is
                // still called with null.
                if (viewModelLdHolderState != null) {
                    // read viewModel.ldHolderState.getValue()
                    viewModelLdHolderStateGetValue = viewModelLdHolderState.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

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
