/*
 * Links the verification-code field to two view model LiveData values in both directions: the text
 * with ldCode and the shown error with ldCodeError. mDirtyFlags uses 0x1 for ldCode, 0x2 for
 * ldCodeError, 0x4 for a new view model and 0x8 for invalidateAll. Each trigger sets a bit under
 * the instance lock and requests a rebind. executeBindings takes and clears the bits, then
 * refreshes the text, the error or both. The two inverse listeners send changes made on the view
 * side back into those same LiveData objects.
 */
package com.brivator.arkade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt;

public class FragmentResetPasswordVelidationBindingImpl extends FragmentResetPasswordVelidationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Reads the field's text through the ArkadeEditText adapter and stores it in ldCode. If there
     * is no view model or ldCode is null, the text is dropped.
     */
    private InverseBindingListener aetCodeTextInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.ldCode
            String callbackArg_0 = ArkadeEditTextBindingAdapterKt.getText(aetCode);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ldCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdCode = null;
            // viewModel
            com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.validation.ResetPasswordValidationViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLdCode = viewModel.getLdCode();

                if (viewModelLdCode != null) {
                    viewModelLdCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the text listener for the error: the value from bindGetError is stored in
     * ldCodeError, under the same null checks.
     */
    private InverseBindingListener aetCodeErrorInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the shown error back into viewModel.ldCodeError
            String callbackArg_0 = ArkadeEditTextBindingAdapterKt.bindGetError(aetCode);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.validation.ResetPasswordValidationViewModel viewModel = mViewModel;
            // viewModel.ldCodeError
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdCodeError = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLdCodeError = viewModel.getLdCodeError();

                if (viewModelLdCodeError != null) {
                    viewModelLdCodeError.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 sets every bit so hasPendingBindings is true before the constructor's invalidateAll
     * leaves only 0x8.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots here follow a different order from the email screen: tvTitle is 2, tvDescription
        // 3, btContinue 4, tvResendCode 5 and ivBack 6.
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.btContinue, 4);
        sViewsWithIds.put(R.id.tvResendCode, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
    }

    public FragmentResetPasswordVelidationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in slot 0, aetCode in slot 1 and the five views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentResetPasswordVelidationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field ids 0 and 1 belong to ldCode and ldCodeError. Each view is cast from its own
        // slot, so btContinue comes from slot 4 and tvTitle from slot 2.
        super(bindingComponent, root, 2

                , (com.brivator.arkade.view.ArkadeEditText) bindings[1]
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        this.aetCode.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both the 0xd and 0xe masks, so the first pass sets both the code text
            // and the error.
            mDirtyFlags = 0x8L;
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
        // 2 is the data-binding id of viewModel; other ids are refused with false.
        if (2 == variableId) {
            setViewModel((com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.validation.ResetPasswordValidationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.validation.ResetPasswordValidationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is part of both masks, because a new model means both LiveData objects must be
            // fetched and observed again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids are the slots used by updateLiveDataRegistration below.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLdCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelLdCodeError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLdCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdCode, int fieldId) {
        // A whole-value change, fieldId 0, marks the code text dirty; true asks the caller to
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLdCodeError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdCodeError, int fieldId) {
        // Touches only the error bit, so a new error leaves the typed code alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step keeps any change made during the pass for
            // the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.ldCode
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdCode = null;
        // viewModel
        com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.validation.ResetPasswordValidationViewModel viewModel = mViewModel;
        // viewModel.ldCodeError.getValue()
        java.lang.String viewModelLdCodeErrorGetValue = null;
        // viewModel.ldCodeError
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdCodeError = null;
        // viewModel.ldCode.getValue()
        java.lang.String viewModelLdCodeGetValue = null;


        // 0xf is any pending bit; the view model null check is computed once here for both
        // branches.
        if ((dirtyFlags & 0xfL) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);

            // 0xd is 0x1 | 0x4 | 0x8. Example: a code edit leaves 0x1, and 0x1 & 0xe is 0, so only
            // this branch runs and ldCodeError is not re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelJavaLangObjectNull) {
                    viewModelLdCode = viewModel.getLdCode();
                }
                // Points the slot-0 observer at the current ldCode, or clears it when the model or
                // LiveData is missing.
                updateLiveDataRegistration(0, viewModelLdCode);


                if (viewModelLdCode != null) {
                    // read viewModel.ldCode.getValue()
                    viewModelLdCodeGetValue = viewModelLdCode.getValue();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8: the error's own bit plus the two shared bits.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelJavaLangObjectNull) {
                    viewModelLdCodeError = viewModel.getLdCodeError();
                }
                updateLiveDataRegistration(1, viewModelLdCodeError);


                if (viewModelLdCodeError != null) {
                    // read viewModel.ldCodeError.getValue()
                    viewModelLdCodeErrorGetValue = viewModelLdCodeError.getValue();
                }
            }
        }
        // The error is set before the text, and each adapter gets its inverse listener with the
        // value. A missing model or LiveData yields null.
        if ((dirtyFlags & 0xeL) != 0) {

            ArkadeEditTextBindingAdapterKt.bindSetError(this.aetCode, viewModelLdCodeErrorGetValue, (aetCodeErrorInverseListener));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ArkadeEditTextBindingAdapterKt.setText(this.aetCode, viewModelLdCodeGetValue, (aetCodeTextInverseListener));
        }
    }
}
