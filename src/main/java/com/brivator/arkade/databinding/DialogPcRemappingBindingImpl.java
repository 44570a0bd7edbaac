/*
 * Ties the search EditText of dialog_pc_remapping to the view model's ldSearch LiveData in both
 * directions. In one direction, a LiveData change or a new view model sets a dirty bit and asks
 * for a rebind. executeBindings then re-reads ldSearch, moves the slot-0 observer to it and writes
 * the text into the field. In the other direction, the text watcher installed on a full-refresh
 * pass calls the inverse listener, which pushes the field's current text into ldSearch. That
 * update comes back through onFieldChange as another rebind.
 */
package com.brivator.arkade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;

/**
 * The search field is two-way: viewModel.ldSearch fills it, and every edit is written back to
 * ldSearch, which filters the commands the dialog shows. Dirty bits: 0x1 is ldSearch, 0x2 the view
 * model, 0x4 a full refresh (the only one that attaches the text watcher).
 */
public class DialogPcRemappingBindingImpl extends DialogPcRemappingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id only; slot 1 is the view tagged binding_1.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the constructor's casts: 2 becomes recyclerView, 3 btCancel and
        // 4 btOk.
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.btCancel, 3);
        sViewsWithIds.put(R.id.btOk, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change once the watcher is installed, and reads mViewModel at that
        // moment, so it always writes to the view model bound now. setValue needs the main thread,
        // where TextWatcher callbacks are delivered.
        @Override
        public void onChange() {
            // Inverse of viewModel.ldSearch.getValue()
            //         is viewModel.ldSearch.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // viewModel
            com.brivator.arkade.ui.dialogs.pc_remapping.PcRemappingDialogViewModel viewModel = mViewModel;
            // viewModel.ldSearch
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdSearch = null;

            if (viewModel != null) {

                viewModelLdSearch = viewModel.getLdSearch();

                if (viewModelLdSearch != null) {

                    // This setValue notifies the slot-0 observer, so onChangeViewModelLdSearch
                    // sets 0x1 and a rebind follows; if the view model or ldSearch is null, the
                    // edit changes only the field.
                    viewModelLdSearch.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public DialogPcRemappingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogPcRemappingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tags mapBindings used on etSearch and the root; setRootTag then marks the
        // root with this binding.
        this.etSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass, with only 0x4 set, both fills the field and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits, which loses nothing: 0x4 redoes every
                // read, and the adapter replaces the previous watcher rather than adding a second
                // one.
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
        if (com.brivator.arkade.BR.viewModel == variableId) {
            setViewModel((com.brivator.arkade.ui.dialogs.pc_remapping.PcRemappingDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivator.arkade.ui.dialogs.pc_remapping.PcRemappingDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone does not reinstall the watcher; it does not need to, because the
            // installed listener looks up mViewModel on each edit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.brivator.arkade.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLdSearch((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLdSearch(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdSearch, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; returning true lets the base
        // class schedule the rebind.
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
            // Swap and clear under the lock, so an edit made while the field updates is bound on a
            // later pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLdSearchGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdSearch = null;
        com.brivator.arkade.ui.dialogs.pc_remapping.PcRemappingDialogViewModel viewModel = mViewModel;

        // Example: typing sets ldSearch, giving flags 0x1; 0x1 & 0x7 is nonzero, so ldSearch is
        // re-fetched, re-registered and its value written to the field.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ldSearch
                    viewModelLdSearch = viewModel.getLdSearch();
                }
                // Also called with null when there is no view model, which removes the observer
                // from the previous ldSearch; observing also needs a lifecycle owner on the
                // binding.
                updateLiveDataRegistration(0, viewModelLdSearch);

                if (viewModelLdSearch != null) {
                    // read viewModel.ldSearch.getValue()
                    viewModelLdSearchGetValue = viewModelLdSearch.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter leaves the field alone when the text already matches, so the write-back
            // of an edit does not move the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelLdSearchGetValue);
        }
        // Example: flags 0x2 after setViewModel give 0x2 & 0x4 = 0, so the existing watcher stays
        // in place.
        if ((dirtyFlags & 0x4L) != 0) {

            // The three null callbacks leave the before, on and after hooks unset; only the
            // inverse listener is attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ldSearch
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
