/*
 * Binds the games catalog layout to a GamesCatalogViewModel. Three LiveData values drive the
 * search EditText, the SwipeRefreshLayout spinner and the PlaceHolderView state, and edits typed
 * in the EditText are written back to the search LiveData. Each LiveData change or view model swap
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose bits are set. Observation ids 0, 1 and 2 must match
 * between updateLiveDataRegistration and onFieldChange, and they pair with bits 0x1, 0x2 and 0x4.
 */
package com.brivator.arkade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;

public class FragmentGamesCatalogBindingImpl extends FragmentGamesCatalogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rvGames has no binding tag, so it is found by id and put in slot 4. Slots 0 to 3 hold
        // the tagged root, EditText, SwipeRefreshLayout and PlaceHolderView, matching the casts in
        // the constructor.
        sViewsWithIds.put(R.id.rvGames, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ldSearch.getValue()
            //         is viewModel.ldSearch.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            com.brivator.arkade.ui.screens.game_catalog.GamesCatalogViewModel viewModel = mViewModel;
            // viewModel.ldSearch
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdSearch = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ldSearch != null
            boolean viewModelLdSearchJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLdSearch = viewModel.getLdSearch();

                viewModelLdSearchJavaLangObjectNull = (viewModelLdSearch) != (null);
                if (viewModelLdSearchJavaLangObjectNull) {




                    viewModelLdSearch.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentGamesCatalogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 5-slot array from binding tags and the
        // sViewsWithIds table. The private constructor then takes the views out of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGamesCatalogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed LiveData, ids 0 to 2 in onFieldChange. The casts follow the
        // superclass parameter order (holder, rvGames, srlContent), not slot order.
        super(bindingComponent, root, 3
            , (com.brivator.arkade.view.PlaceHolderView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // The tags used to find these views are cleared once the references are held.
        this.holder.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.srlContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 replaces the all-ones field initializer. Masks 0x19, 0x1a and 0x1c all
                // contain 0x10, so a full invalidation re-reads all three LiveData. Only this bit
                // also installs the text watcher.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, because sIncludes is null and there are no child
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the viewModel variable id. Any other id returns false, so the caller knows the
        // layout lacks that variable.
        if (2 == variableId) {
            setViewModel((com.brivator.arkade.ui.screens.game_catalog.GamesCatalogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivator.arkade.ui.screens.game_catalog.GamesCatalogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks of executeBindings, so a new view model drops the old
            // LiveData registrations and observes its own. Example: 0x8 & 0x1a = 0x8, so
            // ldSrlProgress is read again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for search, 1 for refresh
        // progress, 2 for holder state. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLdSearch((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLdSrlProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLdHolderState((androidx.lifecycle.MutableLiveData<com.brivator.arkade.view.PlaceHolderView.HolderState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLdSearch(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdSearch, int fieldId) {
        // Only fieldId 0 marks bit 0x1. Any other id returns false, and no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLdSrlProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLdSrlProgress, int fieldId) {
        // Same rule as the search handler, but sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLdHolderState(androidx.lifecycle.MutableLiveData<com.brivator.arkade.view.PlaceHolderView.HolderState> ViewModelLdHolderState, int fieldId) {
        // Same rule again, but sets bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock. A change that arrives while views are
            // being written sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLdSearchGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdSearch = null;
        java.lang.Boolean viewModelLdSrlProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLdSrlProgressGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLdSrlProgress = null;
        com.brivator.arkade.view.PlaceHolderView.HolderState viewModelLdHolderStateGetValue = null;
        androidx.lifecycle.MutableLiveData<com.brivator.arkade.view.PlaceHolderView.HolderState> viewModelLdHolderState = null;
        com.brivator.arkade.ui.screens.game_catalog.GamesCatalogViewModel viewModel = mViewModel;

        // 0x1f covers every bit. With none set, all reads are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is ldSearch (0x1), viewModel (0x8) and invalidate (0x10) together.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ldSearch
                        viewModelLdSearch = viewModel.getLdSearch();
                    }
                    // Registering a null LiveData drops any earlier observer on id 0, so a cleared
                    // view model stops driving the text.
                    updateLiveDataRegistration(0, viewModelLdSearch);


                    if (viewModelLdSearch != null) {
                        // read viewModel.ldSearch.getValue()
                        viewModelLdSearchGetValue = viewModelLdSearch.getValue();
                    }
            }
            // 0x1a is ldSrlProgress, viewModel and invalidate together.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ldSrlProgress
                        viewModelLdSrlProgress = viewModel.getLdSrlProgress();
                    }
                    updateLiveDataRegistration(1, viewModelLdSrlProgress);


                    // safeUnbox below turns a missing or null Boolean into false.
                    if (viewModelLdSrlProgress != null) {
                        // read viewModel.ldSrlProgress.getValue()
                        viewModelLdSrlProgressGetValue = viewModelLdSrlProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ldSrlProgress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLdSrlProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLdSrlProgressGetValue);
            }
            // 0x1c is ldHolderState, viewModel and invalidate together. The state stays null when
            // the view model or its LiveData is missing.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ldHolderState
                        viewModelLdHolderState = viewModel.getLdHolderState();
                    }
                    updateLiveDataRegistration(2, viewModelLdHolderState);


                    if (viewModelLdHolderState != null) {
                        // read viewModel.ldHolderState.getValue()
                        viewModelLdHolderStateGetValue = viewModelLdHolderState.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            com.brivator.arkade.utils.binding_adapter.PlaceHolderViewBindingAdapterKt.bindDataContainer(this.holder, this.srlContent);
            // This runs only after invalidateAll, so the watcher feeding
            // mboundView1androidTextAttrChanged is installed once per full invalidation.
            // bindDataContainer receives holder and srlContent before bindProgress runs in the
            // same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        // bindProgress receives the state read above, which is null when there is no view model.
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            com.brivator.arkade.utils.binding_adapter.PlaceHolderViewBindingAdapterKt.bindProgress(this.holder, viewModelLdHolderStateGetValue);
        }
        // TextViewBindingAdapter.setText skips text equal to what the EditText already shows.
        // Writing back a value the watcher just stored therefore does not loop.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLdSearchGetValue);
        }
        // A false value from safeUnbox hides the refresh spinner.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            this.srlContent.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelLdSrlProgressGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ldSearch
        flag 1 (0x2L): viewModel.ldSrlProgress
        flag 2 (0x4L): viewModel.ldHolderState
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
