/*
 * Binds the verification-code field of the change-email flow two ways to a
 * ChangeEmailVerificationViewModel: ldCode drives aetCode's text and ldErrorCode its error.
 * setViewModel and LiveData callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later clears the bits, re-reads and re-registers only the affected LiveData, and
 * pushes their values into aetCode through ArkadeEditTextBindingAdapterKt. Two
 * InverseBindingListener fields, passed to those setters, copy the field's text or error back into
 * the matching LiveData.
 */
package com.brivator.arkade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.BR;
import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.account.profile.edit.email.verefication.ChangeEmailVerificationViewModel;
import com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt;

/**
 * Dirty bits: 0x1 is ldCode, 0x2 ldErrorCode, 0x4 a new view model and 0x8 a full invalidation.
 * The text path uses mask 0xd (0x1, 0x4 and 0x8) and the error path uses 0xe (0x2, 0x4 and 0x8).
 */
public class FragmentChangeEmailVerificationBindingImpl extends FragmentChangeEmailVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots of the 7-entry bindings array for views with no expressions: 2 is btContinue, 3
        // tvDescription, 4 tvTitle, 5 tvResend and 6 ivBack. Slot 0 is the root and slot 1 is
        // aetCode.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btContinue, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvResend, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener aetCodetextAttrChanged = new InverseBindingListener() {
        // Reads the field's text with getText and writes it into ldCode only when both the model
        // and its LiveData exist; otherwise the edit is not stored. The write returns here as bit
        // 0x1 through onFieldChange case 0.
        @Override
        public void onChange() {
            // Inverse of viewModel.getLdCode()
            //         is viewModelLdCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ArkadeEditTextBindingAdapterKt.getText(aetCode);
            // viewModel
            ChangeEmailVerificationViewModel viewModel = mViewModel;
            // viewModel.getLdCode()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdCode = null;
            // viewModel.getLdCode() != null
            boolean viewModelLdCodeAndroidxLifecycleMutableLiveDataJavaLangStringJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null ? viewModel.getLdCode() : null
            viewModelLdCode = null;
            if (viewModelJavaLangObjectNull) {



                viewModelLdCode = viewModel.getLdCode();

                viewModelLdCodeAndroidxLifecycleMutableLiveDataJavaLangStringJavaLangObjectNull = (viewModelLdCode) != (null);
                if (viewModelLdCodeAndroidxLifecycleMutableLiveDataJavaLangStringJavaLangObjectNull) {
                    viewModelLdCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener aetCodeerrorAttrChanged = new InverseBindingListener() {
        // Same pattern for the error attribute. bindGetError's result goes into ldErrorCode and
        // comes back as bit 0x2 through onFieldChange case 1.
        @Override
        public void onChange() {
            // Inverse of viewModel.getLdErrorCode()
            //         is viewModelLdErrorCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ArkadeEditTextBindingAdapterKt.bindGetError(aetCode);
            // viewModel.getLdErrorCode()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdErrorCode = null;
            // viewModel
            ChangeEmailVerificationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getLdErrorCode() != null
            boolean viewModelLdErrorCodeAndroidxLifecycleMutableLiveDataJavaLangStringJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null ? viewModel.getLdErrorCode() : null
            viewModelLdErrorCode = null;
            if (viewModelJavaLangObjectNull) {



                viewModelLdErrorCode = viewModel.getLdErrorCode();

                viewModelLdErrorCodeAndroidxLifecycleMutableLiveDataJavaLangStringJavaLangObjectNull = (viewModelLdErrorCode) != (null);
                if (viewModelLdErrorCodeAndroidxLifecycleMutableLiveDataJavaLangStringJavaLangObjectNull) {
                    viewModelLdErrorCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // State
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills seven slots, located from the root view and sViewsWithIds.
     */
    public FragmentChangeEmailVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 2 matches the two LiveData slots in onFieldChange. The arguments
     * follow the superclass constructor's order, so bindings[6], [3], [5] and [4] land in ivBack,
     * tvDescription, tvResend and tvTitle.
     */
    private FragmentChangeEmailVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.brivator.arkade.view.ArkadeEditText) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.aetCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaching the binding to the root and calling invalidateAll means the first
        // executeBindings runs both update paths, even while no model is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets exactly 0x8, which is in both masks 0xd and 0xe, so the next pass refreshes both text
     * and error.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only id 2, the same id notifyPropertyChanged uses in setViewModel. Any other id
     * returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.brivator.arkade.ui.screens.account.profile.edit.email.verefication.ChangeEmailVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both masks, so a new or null model causes both LiveData to be looked up again
     * and re-registered on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.brivator.arkade.ui.screens.account.profile.edit.email.verefication.ChangeEmailVerificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Local field ids match the updateLiveDataRegistration calls in executeBindings: 0 is ldCode
     * and 1 is ldErrorCode. Other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLdCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLdErrorCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for BR._all and returns true to request a rebind. Other field ids leave
     * the flags alone.
     */
    private boolean onChangeViewModelLdCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdCode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for ldErrorCode, using bit 0x2.
     */
    private boolean onChangeViewModelLdErrorCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdErrorCode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, then gates each read and each view update by the
     * same mask. Example: a change of ldErrorCode alone gives dirtyFlags 0x2. 0xd & 0x2 is zero
     * and 0xe & 0x2 is 0x2, so only the error is re-read and only bindSetError runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLdErrorCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdErrorCode = null;
        ChangeEmailVerificationViewModel viewModel = mViewModel;
        java.lang.String viewModelLdCodeGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if ((viewModel) != (null)) {


                    // read viewModel.getLdCode()
                    viewModelLdCode = viewModel.getLdCode();
                }
                // Registering null when the model or LiveData is missing replaces whatever slot 0
                // followed before, and the field's text is then set to null.
                updateLiveDataRegistration(0, viewModelLdCode);


                if (viewModelLdCode != null) {
                    // read viewModel.getLdCode().getValue()
                    viewModelLdCodeGetValue = viewModelLdCode.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if ((viewModel) != (null)) {


                    // read viewModel.getLdErrorCode()
                    viewModelLdErrorCode = viewModel.getLdErrorCode();
                }
                updateLiveDataRegistration(1, viewModelLdErrorCode);


                if (viewModelLdErrorCode != null) {
                    // read viewModel.getLdErrorCode().getValue()
                    viewModelLdErrorCodeGetValue = viewModelLdErrorCode.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.bindSetError(this.aetCode, viewModelLdErrorCodeGetValue, aetCodeerrorAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.setText(this.aetCode, viewModelLdCodeGetValue, aetCodetextAttrChanged);
        }
    }
}
