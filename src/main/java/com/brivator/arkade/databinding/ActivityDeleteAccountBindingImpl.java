/*
 * Binds the delete-account screen's views to a DeleteAccountViewModel through three LiveData
 * values: a placeholder state, a code string and a code error string. Setting the view model, or a
 * change in one of those LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the object lock, re-reads and re-registers only the
 * affected LiveData, and pushes their values into the code field and the placeholder holder. Two
 * inverse listeners copy the code field's own text and error back into the matching LiveData, so
 * these two values flow both ways.
 */
package com.brivator.arkade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivator.arkade.R;

public class ActivityDeleteAccountBindingImpl extends ActivityDeleteAccountBinding {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indexes 3 to 9 of the bindings array, and the casts in the private
     * constructor depend on these exact numbers. Indexes 0 to 2 hold the root, the holder and the
     * code field, whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.svContent, 3);
        sViewsWithIds.put(R.id.btContinue, 4);
        sViewsWithIds.put(R.id.tvSubtitle, 5);
        sViewsWithIds.put(R.id.tvDescription, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvResend, 8);
        sViewsWithIds.put(R.id.ivBack, 9);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * initial-binding bit alone.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDeleteAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array that mapBindings fills, one slot for each index 0
        // to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, 0 to 2, later used by updateLiveDataRegistration.
        // Each cast must line up with the matching parameter of the base constructor, for example
        // bindings[2] as the code field and bindings[1] as the holder.
        super(bindingComponent, root, 3,
                (com.brivator.arkade.view.ArkadeEditText) bindings[2],
                (android.widget.Button) bindings[4],
                (com.brivator.arkade.view.PlaceHolderView) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[9],
                (android.widget.ScrollView) bindings[3],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[7]
        );
        this.aetCode.setTag(null);
        this.holder.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first pass, which is the only pass that runs bindDataContainer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only 0x10. Every mask tested in executeBindings
            // contains 0x10, so the next pass reads and applies everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable and is also passed to notifyPropertyChanged. Any
        // other id returns false, so the caller learns that this layout has no such variable.
        if (2 == variableId) {
            setViewModel((com.brivator.arkade.ui.screens.account.profile.edit.delete_account.DeleteAccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivator.arkade.ui.screens.account.profile.edit.delete_account.DeleteAccountViewModel ViewModel) {
        // Written outside the lock; executeBindings copies mViewModel into a local once, so a view
        // model set during a pass takes effect on the following pass.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 falls inside the masks 0x19, 0x1a and 0x1c, so a new view model makes all three
            // LiveData be fetched and re-registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the holder state, 1
        // for the code, 2 for the code error. Returning true tells the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLdHolderState((androidx.lifecycle.MutableLiveData<com.brivator.arkade.view.PlaceHolderView.HolderState>) object, fieldId);
            case 1:
                return onChangeViewModelLdCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelLdCodeError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLdHolderState(androidx.lifecycle.MutableLiveData<com.brivator.arkade.view.PlaceHolderView.HolderState> ViewModelLdHolderState, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks bit 0x1; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLdCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLdCodeError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdCodeError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags together under the lock means a change that arrives
        // during this pass sets fresh bits and leads to another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivator.arkade.view.PlaceHolderView.HolderState viewModelLdHolderStateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdCode = null;
        java.lang.String viewModelLdCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<com.brivator.arkade.view.PlaceHolderView.HolderState> viewModelLdHolderState = null;
        com.brivator.arkade.ui.screens.account.profile.edit.delete_account.DeleteAccountViewModel viewModel = mViewModel;
        java.lang.String viewModelLdCodeErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdCodeError = null;

        // 0x1f covers all five flag bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and 0x1. For example, after setViewModel alone the flags are 0x8,
            // so all three groups run, while the 0x10 test at the end fails and bindDataContainer
            // is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ldHolderState
                        viewModelLdHolderState = viewModel.getLdHolderState();
                    }
                    // Runs even when the LiveData is null, which drops the observer in slot 0 once
                    // the view model is cleared.
                    updateLiveDataRegistration(0, viewModelLdHolderState);

                    // With no view model or no LiveData, the value stays null and bindProgress
                    // receives null.
                    if (viewModelLdHolderState != null) {
                        // read viewModel.ldHolderState.getValue()
                        viewModelLdHolderStateGetValue = viewModelLdHolderState.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.ldCode
                        viewModelLdCode = viewModel.getLdCode();
                    }
                    updateLiveDataRegistration(1, viewModelLdCode);

                    if (viewModelLdCode != null) {
                        // read viewModel.ldCode.getValue()
                        viewModelLdCodeGetValue = viewModelLdCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.ldCodeError
                        viewModelLdCodeError = viewModel.getLdCodeError();
                    }
                    updateLiveDataRegistration(2, viewModelLdCodeError);

                    if (viewModelLdCodeError != null) {
                        // read viewModel.ldCodeError.getValue()
                        viewModelLdCodeErrorGetValue = viewModelLdCodeError.getValue();
                    }
            }
        }
        // The error is applied before the text. Each adapter also gets its inverse listener so the
        // field can report its own changes.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.bindSetError(this.aetCode, viewModelLdCodeErrorGetValue, aetCodeerrorAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.setText(this.aetCode, viewModelLdCodeGetValue, aetCodetextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.brivator.arkade.utils.binding_adapter.PlaceHolderViewBindingAdapterKt.bindProgress(this.holder, viewModelLdHolderStateGetValue);
        }
        // Only invalidateAll sets 0x10, so the placeholder is linked to the scroll view on the
        // initial pass and after each full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            com.brivator.arkade.utils.binding_adapter.PlaceHolderViewBindingAdapterKt.bindDataContainer(this.holder, this.svContent);
        }
    }
    /**
     * Copies the field's current text, read through getText, into viewModel.ldCode. The text is
     * dropped if the view model or its ldCode is null. The write can fire the slot 1 observer,
     * which sets 0x2 and triggers a pass that hands the same text back to setText.
     */
    private androidx.databinding.InverseBindingListener aetCodetextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ldCode.getValue()
            //         is viewModel.ldCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.getText(aetCode);
            // viewModel
            com.brivator.arkade.ui.screens.account.profile.edit.delete_account.DeleteAccountViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ldCode != null
            boolean viewModelLdCodeJavaLangObjectNull = false;
            // viewModel.ldCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdCode = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelLdCode = viewModel.getLdCode();

                viewModelLdCodeJavaLangObjectNull = (viewModelLdCode) != (null);
                if (viewModelLdCodeJavaLangObjectNull) {




                    viewModelLdCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the error read from the field through bindGetError into viewModel.ldCodeError.
     * Nothing is written when the view model or that LiveData is null.
     */
    private androidx.databinding.InverseBindingListener aetCodeerrorAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ldCodeError.getValue()
            //         is viewModel.ldCodeError.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.bindGetError(aetCode);
            // viewModel.ldCodeError != null
            boolean viewModelLdCodeErrorJavaLangObjectNull = false;
            // viewModel.ldCodeError
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdCodeError = null;
            // viewModel
            com.brivator.arkade.ui.screens.account.profile.edit.delete_account.DeleteAccountViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelLdCodeError = viewModel.getLdCodeError();

                viewModelLdCodeErrorJavaLangObjectNull = (viewModelLdCodeError) != (null);
                if (viewModelLdCodeErrorJavaLangObjectNull) {




                    viewModelLdCodeError.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): viewModel.ldHolderState
        flag 1 (0x2L): viewModel.ldCode
        flag 2 (0x4L): viewModel.ldCodeError
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
