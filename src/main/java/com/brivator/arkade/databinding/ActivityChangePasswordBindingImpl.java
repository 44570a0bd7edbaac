/*
 * Binds a change-password screen's two ArkadeEditText fields to a ChangePasswordViewModel in both
 * directions. Four MutableLiveData values (new password, new-password error, old password,
 * old-password error) are observed and pushed into the fields. Four inverse listeners copy each
 * field's text and error back into the same LiveData. An observed change or a setViewModel call
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those
 * bits, clears them, re-reads only the LiveData whose bits are set and calls the edit-text
 * adapters. The view model's bit appears in every mask, so replacing the model refreshes all four
 * values.
 */
package com.brivator.arkade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills: the toolbar,
        // tvForgotPassword and btChangePassword take slots 3 to 5. Slot 0 is the root layout, and
        // slots 1 and 2 hold the two edit texts, which have no id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tvForgotPassword, 4);
        sViewsWithIds.put(R.id.btChangePassword, 5);
    }
    /**
     * Root ConstraintLayout taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Runs when the new-password field reports a text change and copies the field's current text
     * into viewModel.ldNewPassword. mViewModel is read once into a local, so a concurrent
     * setViewModel cannot swap the model halfway through. With no view model, or a null LiveData,
     * the text is dropped.
     */
    private InverseBindingListener aetNewPasswordtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ldNewPassword.getValue()
            //         is viewModel.ldNewPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ArkadeEditTextBindingAdapterKt.getText(aetNewPassword);
            // localize variables for thread safety
            // viewModel
            com.brivator.arkade.ui.screens.account.profile.edit.password.ChangePasswordViewModel viewModel = mViewModel;
            // viewModel.ldNewPassword != null
            boolean viewModelLdNewPasswordJavaLangObjectNull = false;
            // viewModel.ldNewPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdNewPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLdNewPassword = viewModel.getLdNewPassword();

                viewModelLdNewPasswordJavaLangObjectNull = (viewModelLdNewPassword) != (null);
                if (viewModelLdNewPasswordJavaLangObjectNull) {




                    // Because this binding observes the same LiveData in slot 0, this write raises
                    // flag 0x1 and schedules a rebind that pushes the value back into the field.
                    viewModelLdNewPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the text listener above, but it copies the error reported by the
     * new-password field into viewModel.ldNewPasswordError, and drops it when the model or
     * LiveData is null.
     */
    private InverseBindingListener aetNewPassworderrorAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ldNewPasswordError.getValue()
            //         is viewModel.ldNewPasswordError.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ArkadeEditTextBindingAdapterKt.bindGetError(aetNewPassword);
            // localize variables for thread safety
            // viewModel.ldNewPasswordError
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdNewPasswordError = null;
            // viewModel.ldNewPasswordError != null
            boolean viewModelLdNewPasswordErrorJavaLangObjectNull = false;
            // viewModel
            com.brivator.arkade.ui.screens.account.profile.edit.password.ChangePasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLdNewPasswordError = viewModel.getLdNewPasswordError();

                viewModelLdNewPasswordErrorJavaLangObjectNull = (viewModelLdNewPasswordError) != (null);
                if (viewModelLdNewPasswordErrorJavaLangObjectNull) {




                    viewModelLdNewPasswordError.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the old-password field's text into viewModel.ldOldPassword when the field reports a
     * change, with the same null guards as the new-password listener.
     */
    private InverseBindingListener aetOldPasswordtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ldOldPassword.getValue()
            //         is viewModel.ldOldPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ArkadeEditTextBindingAdapterKt.getText(aetOldPassword);
            // localize variables for thread safety
            // viewModel.ldOldPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdOldPassword = null;
            // viewModel.ldOldPassword != null
            boolean viewModelLdOldPasswordJavaLangObjectNull = false;
            // viewModel
            com.brivator.arkade.ui.screens.account.profile.edit.password.ChangePasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLdOldPassword = viewModel.getLdOldPassword();

                viewModelLdOldPasswordJavaLangObjectNull = (viewModelLdOldPassword) != (null);
                if (viewModelLdOldPasswordJavaLangObjectNull) {




                    viewModelLdOldPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the error reported by the old-password field into viewModel.ldOldPasswordError,
     * skipping the write when the model or its LiveData is null.
     */
    private InverseBindingListener aetOldPassworderrorAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ldOldPasswordError.getValue()
            //         is viewModel.ldOldPasswordError.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ArkadeEditTextBindingAdapterKt.bindGetError(aetOldPassword);
            // localize variables for thread safety
            // viewModel.ldOldPasswordError != null
            boolean viewModelLdOldPasswordErrorJavaLangObjectNull = false;
            // viewModel.ldOldPasswordError
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdOldPasswordError = null;
            // viewModel
            com.brivator.arkade.ui.screens.account.profile.edit.password.ChangePasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLdOldPasswordError = viewModel.getLdOldPasswordError();

                viewModelLdOldPasswordErrorJavaLangObjectNull = (viewModelLdOldPasswordError) != (null);
                if (viewModelLdOldPasswordErrorJavaLangObjectNull) {




                    viewModelLdOldPasswordError.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view tree into an array of 6 slots, one for the root and one for
     * each of the five views the layout binds.
     */
    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the LiveData slots 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.brivator.arkade.view.ArkadeEditText) bindings[2]
            , (com.brivator.arkade.view.ArkadeEditText) bindings[1]
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The tags on the two edit texts and the root are reset to null once the views have been
        // taken from the bindings array.
        this.aetNewPassword.setTag(null);
        this.aetOldPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first binding pass runs only after every view field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, which every mask in executeBindings contains, so the next pass
                // re-reads all four LiveData. Assigning instead of OR-ing loses nothing, because
                // any earlier bits fall inside the same branches.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is waiting for executeBindings; this binding has no child
        // bindings to ask.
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
        // Variable id 2 is the viewModel, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id is ignored and reported back as false.
        if (2 == variableId) {
            setViewModel((com.brivator.arkade.ui.screens.account.profile.edit.password.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivator.arkade.ui.screens.account.profile.edit.password.ChangePasswordViewModel ViewModel) {
        // The field is assigned before the flag is set and the rebind requested, so the pass that
        // follows reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of the masks 0x31, 0x32, 0x34 and 0x38, so one model change re-reads
            // all four LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot 2 is
        // ldOldPasswordError and slot 3 is ldOldPassword, matching flags 0x4 and 0x8. An unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLdNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLdNewPasswordError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLdOldPasswordError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLdOldPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLdNewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdNewPassword, int fieldId) {
        // Only fieldId 0 marks flag 0x1 and reports a change; any other id leaves the flags
        // untouched and returns false. The three handlers below follow the same rule for bits 0x2,
        // 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLdNewPasswordError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdNewPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLdOldPasswordError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdOldPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLdOldPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdOldPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while this pass
        // runs sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModelLdNewPasswordGetValue
        java.lang.String currentViewModelLdNewPasswordGetValue = null;
        // field currentViewModelLdNewPasswordErrorGetValue
        java.lang.String currentViewModelLdNewPasswordErrorGetValue = null;
        // field currentViewModelLdOldPasswordGetValue
        java.lang.String currentViewModelLdOldPasswordGetValue = null;
        // field viewModel
        com.brivator.arkade.ui.screens.account.profile.edit.password.ChangePasswordViewModel viewModel = mViewModel;
        // field currentViewModelLdOldPasswordErrorGetValue
        java.lang.String currentViewModelLdOldPasswordErrorGetValue = null;
        // field viewModelLdNewPassword
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdNewPassword = null;
        // field viewModelLdNewPasswordError
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdNewPasswordError = null;
        // field viewModelLdOldPasswordError
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdOldPasswordError = null;
        // field viewModelLdOldPassword
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdOldPassword = null;

        // 0x3f covers all six flags, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines ldNewPassword 0x1, viewModel 0x10 and invalidateAll 0x20. For example,
            // if only ldOldPassword changed, the snapshot is 0x8 and 0x8 & 0x31 is 0, so this
            // branch is skipped and only the 0x38 branch runs.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ldNewPassword
                    viewModelLdNewPassword = viewModel.getLdNewPassword();
                }
                // Registration runs even when the LiveData is null, so a slot left over from an
                // earlier model is replaced or cleared before its value is read.
                updateLiveDataRegistration(0, viewModelLdNewPassword);


                // A null LiveData leaves the value null, and that null is then passed to the
                // adapter.
                if (viewModelLdNewPassword != null) {
                    // read viewModel.ldNewPassword.getValue()
                    currentViewModelLdNewPasswordGetValue = viewModelLdNewPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ldNewPasswordError
                    viewModelLdNewPasswordError = viewModel.getLdNewPasswordError();
                }
                updateLiveDataRegistration(1, viewModelLdNewPasswordError);


                if (viewModelLdNewPasswordError != null) {
                    // read viewModel.ldNewPasswordError.getValue()
                    currentViewModelLdNewPasswordErrorGetValue = viewModelLdNewPasswordError.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ldOldPasswordError
                    viewModelLdOldPasswordError = viewModel.getLdOldPasswordError();
                }
                updateLiveDataRegistration(2, viewModelLdOldPasswordError);


                if (viewModelLdOldPasswordError != null) {
                    // read viewModel.ldOldPasswordError.getValue()
                    currentViewModelLdOldPasswordErrorGetValue = viewModelLdOldPasswordError.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ldOldPassword
                    viewModelLdOldPassword = viewModel.getLdOldPassword();
                }
                updateLiveDataRegistration(3, viewModelLdOldPassword);


                if (viewModelLdOldPassword != null) {
                    // read viewModel.ldOldPassword.getValue()
                    currentViewModelLdOldPasswordGetValue = viewModelLdOldPassword.getValue();
                }
            }
        }
        // The view writes reuse the same masks, so fields whose bits are clear keep their content.
        // Each adapter call receives the matching inverse listener, so the field can report later
        // edits back.
        if ((dirtyFlags & 0x32L) != 0) {

            com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.bindSetError(this.aetNewPassword, currentViewModelLdNewPasswordErrorGetValue, aetNewPassworderrorAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.setText(this.aetNewPassword, currentViewModelLdNewPasswordGetValue, aetNewPasswordtextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.bindSetError(this.aetOldPassword, currentViewModelLdOldPasswordErrorGetValue, aetOldPassworderrorAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.setText(this.aetOldPassword, currentViewModelLdOldPasswordGetValue, aetOldPasswordtextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ldNewPassword
        flag 1 (0x2L): viewModel.ldNewPasswordError
        flag 2 (0x4L): viewModel.ldOldPasswordError
        flag 3 (0x8L): viewModel.ldOldPassword
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
