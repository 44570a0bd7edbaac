/*
 * Keeps the PC profiles search field and the view model's ldSearch LiveData in sync in both
 * directions. executeBindings copies ldSearch into etSearch, and searchTextInverseListener writes
 * each edit back. mDirtyFlags records pending work as bits: 0x1 when ldSearch emits, 0x2 when a
 * view model is set, 0x4 after invalidateAll. Triggers set bits under the instance lock and
 * request a rebind; executeBindings then takes and clears the bits and refreshes only what they
 * cover. The constructor has to call invalidateAll so that the first pass sets the text and
 * attaches the watcher.
 */
package com.brivator.arkade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.games.profiles.pc.ProfilesPcViewModel;

public class FragmentProfilesPcBindingImpl extends FragmentProfilesPcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the views without binding expressions fixed slots in the mapBindings array: ivSearch
     * is slot 2 and rvProfiles is slot 3. Slot 0 is the root and slot 1 is etSearch.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Called by the text watcher attached in executeBindings. If no view model is set, or
     * getLdSearch returns null, the edited text is dropped and nothing is stored.
     */
    private InverseBindingListener searchTextInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.ldSearch
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
            // viewModel
            ProfilesPcViewModel viewModel = mViewModel;
            // viewModel.ldSearch
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdSearch = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLdSearch = viewModel.getLdSearch();

                if (viewModelLdSearch != null) {
                    viewModelLdSearch.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starting with every bit set makes hasPendingBindings true before the first pass. The
     * constructor's invalidateAll then narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivSearch, 2);
        sViewsWithIds.put(R.id.rvProfiles, 3);
    }

    public FragmentProfilesPcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of slots mapBindings fills: root, etSearch, ivSearch and rvProfiles.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentProfilesPcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only ldSearch, under id 0, is watched.
        super(bindingComponent, root, 1

                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.etSearch.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 alone passes both the 0x7 and 0x4 masks in
            // executeBindings, so a full pass follows.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the data-binding id of the viewModel variable. Any other id returns false, which
        // tells the caller this layout has no such variable.
        if (2 == variableId) {
            setViewModel((com.brivator.arkade.ui.screens.games.profiles.pc.ProfilesPcViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.brivator.arkade.ui.screens.games.profiles.pc.ProfilesPcViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ldSearch LiveData registered in executeBindings; no other id is
        // observed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLdSearch((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLdSearch(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdSearch, int fieldId) {
        // Only fieldId 0 marks the search text dirty. Returning true asks the caller for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a change that arrives during this
        // pass sets new bits and gets its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.ldSearch.getValue()
        java.lang.String viewModelLdSearchGetValue = null;
        // viewModel
        com.brivator.arkade.ui.screens.games.profiles.pc.ProfilesPcViewModel viewModel = mViewModel;
        // viewModel.ldSearch
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdSearch = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        if ((dirtyFlags & 0x7L) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelLdSearch = viewModel.getLdSearch();
            }
            // Moves the slot-0 observer to the current LiveData, or drops it when the view model
            // or ldSearch is null. Later emissions then arrive through onFieldChange.
            updateLiveDataRegistration(0, viewModelLdSearch);


            if (viewModelLdSearch != null) {
                // read viewModel.ldSearch.getValue()
                viewModelLdSearchGetValue = viewModelLdSearch.getValue();
            }
        }
        // Runs for any of the three bits; with no view model the text is set to null. Example:
        // after setViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero, so the text is
        // refreshed. But 0x2 & 0x4 is zero, so the watcher below is not attached again.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelLdSearchGetValue);
        }
        // Only invalidateAll sets 0x4, so the watcher with its inverse listener is attached on
        // full passes, not on every text change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (null), (null), (null), searchTextInverseListener);
        }
    }
}
