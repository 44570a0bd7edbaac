/*
 * Keeps the stream-link progress bar's visibility in step with a Boolean LiveData on the view
 * model. setViewModel and LiveData change reports each set a dirty bit and request a rebind.
 * executeBindings then takes the bits under the instance lock and re-registers the observer on the
 * current view model's LiveData. It shows the bar when the value is true and hides it otherwise.
 * The surface view and close icon are only located, never written.
 */
package com.brivator.arkade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;

public class ActivityStreamLinkBindingImpl extends ActivityStreamLinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root (slot 0) and the progress bar (slot 1) are not listed here; mapBindings finds
        // them through their layout tags, which is why those two tags are cleared below.
        sViewsWithIds.put(R.id.surfaceView, 2);
        sViewsWithIds.put(R.id.closeImageView, 3);
    }

    public ActivityStreamLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityStreamLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field is declared: local id 0, the progress-bar LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.SurfaceView) bindings[2]
            );
        this.progressBar.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // Bit 0x4 makes the first pass compute the visibility even with no view model set; the
        // value then unboxes to false and the bar is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit and falls inside the 0x7 mask that executeBindings
                // checks.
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
        // Id 2 is the same id that setViewModel passes to notifyPropertyChanged.
        if (2 == variableId) {
            setViewModel((com.brivator.arkade.ui.screens.link.stream.StreamLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivator.arkade.ui.screens.link.stream.StreamLinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as changed, so the next pass fetches its
            // LiveData again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the registration made by updateLiveDataRegistration(0, ...) in
            // executeBindings.
            case 0 :
                return onChangeViewModelProgressBarLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressBarLiveData, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true, which asks the base class to schedule
            // a rebind; any other field id returns false and changes nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Defaults are no LiveData, a null value and false, so a null view model ends in the
        // hidden state.
        long dirtyFlags = 0;
        int viewModelProgressBarLiveDataGetValueInt = 0;
        java.lang.Boolean viewModelProgressBarLiveDataGetValueJavaLangObjectNullBoolean = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProgressBarLiveData = null;
        boolean viewModelProgressBarLiveDataGetValue = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivator.arkade.ui.screens.link.stream.StreamLinkViewModel viewModel = mViewModel;
        // Mask 0x7 covers the LiveData, view-model and catch-all bits. For example, setViewModel
        // leaves 0x2, and 0x2 & 0x7 = 0x2, so the value is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.progressBarLiveData
                    viewModelProgressBarLiveData = viewModel.getProgressBarLiveData();
                }
                // Moves the observer to the current LiveData, or drops it when the view model or
                // its LiveData is null, so a replaced view model stops driving this view.
                updateLiveDataRegistration(0, viewModelProgressBarLiveData);


                // getValue can be null before the LiveData is first set; safeUnbox then yields
                // false, which maps to GONE.
                if (viewModelProgressBarLiveData != null) {
                    // read viewModel.progressBarLiveData.getValue()
                    viewModelProgressBarLiveDataGetValueJavaLangObjectNullBoolean = viewModelProgressBarLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressBarLiveData.getValue())
                viewModelProgressBarLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressBarLiveDataGetValueJavaLangObjectNullBoolean);
            if((dirtyFlags & 0x7L) != 0) {
                // A true value sets 0x10 and gives VISIBLE; false or null sets 0x8 and gives GONE.
                if(viewModelProgressBarLiveDataGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.progressBarLiveData.getValue() ? View.VISIBLE : View.GONE
                viewModelProgressBarLiveDataGetValueInt = ((viewModelProgressBarLiveDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Only the progress bar's visibility is written. GONE also removes it from layout,
            // unlike INVISIBLE.
            this.progressBar.setVisibility(viewModelProgressBarLiveDataGetValueInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressBarLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.progressBarLiveData.getValue() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.progressBarLiveData.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
