/*
 * Connects the sign-up verification layout to its view model in both directions. executeBindings
 * pushes the values of viewModel.ldCode and viewModel.ldCodeError into the aetCode field through
 * the ArkadeEditText binding adapters. The two inverse listeners write edits from the field back
 * into the same LiveData. Observer callbacks, setViewModel and invalidateAll only set bits in
 * mDirtyFlags and request a rebind; executeBindings then reads and clears those bits and refreshes
 * only the attributes whose inputs changed.
 */
package com.brivator.arkade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt;

public class FragmentSignUpVerificationBindingImpl extends FragmentSignUpVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id'd view a fixed slot in the array that mapBindings fills; slot 0 is the
        // root and slot 1 is aetCode, which is found through its binding tag rather than through
        // an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btContinue, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvResendCode, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener aetCodetextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ldCode.value
            //         is viewModel.ldCode.setValue((java.lang.String) callbackArg_0)
            String ldCodeValue = ArkadeEditTextBindingAdapterKt.getText(aetCode);
            // localize variables for thread safety
            // viewModel
            com.brivator.arkade.ui.screens.registration.sign_up.verification.SignUpVerificationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelLdCodeJavaLangObjectNull = false;
            viewModelLdCodeJavaLangObjectNull = (viewModel) != (null);
            if (viewModelLdCodeJavaLangObjectNull) {




                // viewModel.ldCode != null
                boolean viewModelLdCodeJavaLangObjectNull1 = false;
                // viewModel.ldCode
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdCode = viewModel.getLdCode();

                viewModelLdCodeJavaLangObjectNull1 = (viewModelLdCode) != (null);
                if (viewModelLdCodeJavaLangObjectNull1) {




                    // LiveData.setValue must run on the main thread; it also fires the observer
                    // registered in executeBindings, which sets flag 0x1, so the same text is
                    // handed back to setText on the next pass.
                    viewModelLdCode.setValue(((java.lang.String) (ldCodeValue)));
                }
            }
        }
    };
    /**
     * Same pattern for the error attribute: bindGetError reads the field's current error, which is
     * written into viewModel.ldCodeError and skipped when either owner is null.
     */
    private InverseBindingListener aetCodeerrorAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ldCodeError.value
            //         is viewModel.ldCodeError.setValue((java.lang.String) callbackArg_0)
            String ldCodeErrorValue = ArkadeEditTextBindingAdapterKt.bindGetError(aetCode);
            // localize variables for thread safety
            // viewModel
            com.brivator.arkade.ui.screens.registration.sign_up.verification.SignUpVerificationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelLdCodeErrorJavaLangObjectNull = false;
            viewModelLdCodeErrorJavaLangObjectNull = (viewModel) != (null);
            if (viewModelLdCodeErrorJavaLangObjectNull) {




                // viewModel.ldCodeError != null
                boolean viewModelLdCodeErrorJavaLangObjectNull1 = false;
                // viewModel.ldCodeError
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdCodeError = viewModel.getLdCodeError();

                viewModelLdCodeErrorJavaLangObjectNull1 = (viewModelLdCodeError) != (null);
                if (viewModelLdCodeErrorJavaLangObjectNull1) {




                    viewModelLdCodeError.setValue(((java.lang.String) (ldCodeErrorValue)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills 7 slots: slot 0 is the root, slot 1 is aetCode
     * and slots 2 to 6 come from sViewsWithIds.
     */
    public FragmentSignUpVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 watches ldCode and slot 1 watches
        // ldCodeError, the same ids used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.brivator.arkade.view.ArkadeEditText) bindings[1]

            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.aetCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) alone triggers a full rebind because both masks in executeBindings,
                // 0xd and 0xe, contain it.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.brivator.arkade.ui.screens.registration.sign_up.verification.SignUpVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivator.arkade.ui.screens.registration.sign_up.verification.SignUpVerificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model rebinds text and error and moves
            // the observers onto its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLdCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLdCodeError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLdCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdCode, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports, and returning true makes the
        // base class schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLdCodeError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdCodeError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being set marks the binding dirty again instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLdCodeGetValue = null;
        java.lang.String viewModelLdCodeErrorGetValue = null;
        com.brivator.arkade.ui.screens.registration.sign_up.verification.SignUpVerificationViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is ldCode, viewModel and invalidate. For example, if only ldCode fired,
            // dirtyFlags is 0x1: 0x1 & 0xd is nonzero while 0x1 & 0xe is 0, so only the text is
            // refreshed.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.ldCode
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdCode = null;
                if (viewModel != null) {
                    viewModelLdCode = viewModel.getLdCode();
                }
                // Moves observer slot 0 to the current LiveData, or clears it when the view model
                // or its LiveData is null.
                updateLiveDataRegistration(0, viewModelLdCode);
                if (viewModelLdCode != null) {
                    // read viewModel.ldCode.value
                    viewModelLdCodeGetValue = viewModelLdCode.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.ldCodeError
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdCodeError = null;
                if (viewModel != null) {
                    viewModelLdCodeError = viewModel.getLdCodeError();
                }
                updateLiveDataRegistration(1, viewModelLdCodeError);
                if (viewModelLdCodeError != null) {
                    // read viewModel.ldCodeError.value
                    viewModelLdCodeErrorGetValue = viewModelLdCodeError.getValue();
                }
            }
        }
        if((dirtyFlags & 0xeL) != 0) {
            // The listener goes to the adapter with the value so that field edits flow back
            // through aetCodeerrorAttrChanged; a null view model yields a null error.
            ArkadeEditTextBindingAdapterKt.bindSetError(this.aetCode, viewModelLdCodeErrorGetValue, aetCodeerrorAttrChanged);
        }
        if((dirtyFlags & 0xdL) != 0) {
            ArkadeEditTextBindingAdapterKt.setText(this.aetCode, viewModelLdCodeGetValue, aetCodetextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ldCode
        flag 1 (0x2L): viewModel.ldCodeError
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
