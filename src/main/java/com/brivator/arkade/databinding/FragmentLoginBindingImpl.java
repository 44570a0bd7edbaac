package com.brivator.arkade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.BR;
import com.brivator.arkade.R;
import com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt;

/**
 * Binds aetLogin two ways to ldLogin and ldLoginError, and aetPassword two ways to ldPassword and
 * ldPasswordError. The dirty flags are listed at the bottom of the class.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    /**
     * There are no included layouts, so mapBindings has no include sections to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are the root and the two bound fields, found by their tags; the id-only
        // views follow, giving the 6 slots passed to mapBindings.
        sViewsWithIds.put(R.id.tvForgotPassword, 3);
        sViewsWithIds.put(R.id.btLogin, 4);
        sViewsWithIds.put(R.id.tvRegistration, 5);
    }

    /**
     * Copies typed login text into ldLogin; the edit is dropped when the view model or the
     * LiveData is null.
     */
    private InverseBindingListener aetLogintextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ldLogin
            //         is viewModel.ldLogin.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ArkadeEditTextBindingAdapterKt.getText(aetLogin);
            // viewModel.ldLogin
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdLogin = null;
            // viewModel
            com.brivator.arkade.ui.screens.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // The view model and its LiveData are looked up on every edit, so the text lands
                // in the current view model even after setViewModel replaces it.
                viewModelLdLogin = viewModel.getLdLogin();

                if (viewModelLdLogin != null) {
                    viewModelLdLogin.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the error the field shows back into ldLoginError, e.g. the null set while typing.
     */
    private InverseBindingListener aetLoginerrorAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ldLoginError
            //         is viewModel.ldLoginError.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ArkadeEditTextBindingAdapterKt.bindGetError(aetLogin);
            // viewModel.ldLoginError
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdLoginError = null;
            // viewModel
            com.brivator.arkade.ui.screens.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLdLoginError = viewModel.getLdLoginError();

                if (viewModelLdLoginError != null) {
                    viewModelLdLoginError.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies typed password text into ldPassword. The edit is dropped when the view model or
     * ldPassword is null.
     */
    private InverseBindingListener aetPasswordtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ldPassword
            //         is viewModel.ldPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ArkadeEditTextBindingAdapterKt.getText(aetPassword);
            // viewModel.ldPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdPassword = null;
            // viewModel
            com.brivator.arkade.ui.screens.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLdPassword = viewModel.getLdPassword();

                if (viewModelLdPassword != null) {
                    viewModelLdPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the error the password field shows back into ldPasswordError. The edit is dropped
     * when the view model or the LiveData is null.
     */
    private InverseBindingListener aetPassworderrorAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ldPasswordError
            //         is viewModel.ldPasswordError.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ArkadeEditTextBindingAdapterKt.bindGetError(aetPassword);
            // viewModel.ldPasswordError
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdPasswordError = null;
            // viewModel
            com.brivator.arkade.ui.screens.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLdPasswordError = viewModel.getLdPasswordError();

                if (viewModelLdPasswordError != null) {
                    viewModelLdPasswordError.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set so anything before the constructor's invalidateAll still counts as
     * pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of binding slots: the root, the two tagged fields and the three
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 LiveData slots: 0 ldLogin, 1 ldLoginError, 2 ldPassword, 3 ldPasswordError, matching
        // onFieldChange. The views follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 4
            , (com.brivator.arkade.view.ArkadeEditText) bindings[1]
            , (com.brivator.arkade.view.ArkadeEditText) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find the root and the two bound fields.
        this.aetLogin.setTag(null);
        this.aetPassword.setTag(null);
        // Slot 0 is the root view, which mapBindings found by its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind on the same root returns it.
        setRootTag(root);
        // Runs the first full pass, so the fields show the LiveData values without waiting for a
        // change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so the next pass rebinds all.
                mDirtyFlags = 0x20L;
        }
        // This schedules executeBindings rather than running it now, so several invalidations
        // before the pass are handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            // A value of another type under id 2 fails this cast. Null is accepted and makes the
            // next pass bind null into both fields.
            setViewModel((com.brivator.arkade.ui.screens.login.LoginViewModel) variable);
        }
        else {
            // An unknown id is reported as not set rather than thrown, so the caller can try
            // another binding.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivator.arkade.ui.screens.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every field mask, so a new view model re-reads all four LiveData.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding's viewModel property that it changed. The LiveData are
        // read later, in executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration.
        switch (localFieldId) {
            // Each case must match the slot number passed to updateLiveDataRegistration for that
            // LiveData, or a change would set the wrong dirty bit.
            case 0 :
                return onChangeViewModelLdLogin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLdLoginError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLdPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLdPasswordError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelLdLogin(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdLogin, int fieldId) {
        // Only BR._all marks the field dirty, and returning true asks for a rebind. Any other id
        // returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLdLoginError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdLoginError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLdPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLdPasswordError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdPasswordError, int fieldId) {
        if (fieldId == BR._all) {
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
        // The flags are copied and cleared together under the lock. A change that arrives during
        // this pass sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so all four lookups in this pass use the same view model.
        com.brivator.arkade.ui.screens.login.LoginViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdLogin = null;
        java.lang.String viewModelLdLoginGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdLoginError = null;
        java.lang.String viewModelLdLoginErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdPassword = null;
        java.lang.String viewModelLdPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdPasswordError = null;
        java.lang.String viewModelLdPasswordErrorGetValue = null;

        // 0x3f covers all six flags.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Each mask is its own bit plus 0x30 (view model and invalidate all).
            if ((dirtyFlags & 0x31L) != 0) {

                    // A null view model leaves viewModelLdLogin null, so the field is given a null
                    // text.
                    if (viewModel != null) {
                        // read viewModel.ldLogin
                        viewModelLdLogin = viewModel.getLdLogin();
                    }
                    // Runs even with a null LiveData so the old observer is dropped.
                    updateLiveDataRegistration(0, viewModelLdLogin);

                    if (viewModelLdLogin != null) {
                        // read viewModel.ldLogin.getValue()
                        viewModelLdLoginGetValue = viewModelLdLogin.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ldLoginError
                        viewModelLdLoginError = viewModel.getLdLoginError();
                    }
                    updateLiveDataRegistration(1, viewModelLdLoginError);

                    if (viewModelLdLoginError != null) {
                        // read viewModel.ldLoginError.getValue()
                        viewModelLdLoginErrorGetValue = viewModelLdLoginError.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ldPassword
                        viewModelLdPassword = viewModel.getLdPassword();
                    }
                    updateLiveDataRegistration(2, viewModelLdPassword);

                    if (viewModelLdPassword != null) {
                        // read viewModel.ldPassword.getValue()
                        viewModelLdPasswordGetValue = viewModelLdPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ldPasswordError
                        viewModelLdPasswordError = viewModel.getLdPasswordError();
                    }
                    updateLiveDataRegistration(3, viewModelLdPasswordError);

                    if (viewModelLdPasswordError != null) {
                        // read viewModel.ldPasswordError.getValue()
                        viewModelLdPasswordErrorGetValue = viewModelLdPasswordError.getValue();
                    }
            }
        }
        // Setters run only for the flags that changed, so one edited field does not rewrite the
        // other.
        if ((dirtyFlags & 0x32L) != 0) {

            // Each setter mask equals its read mask above. A setter that ran without its read
            // would push the null initial value into the field.
            ArkadeEditTextBindingAdapterKt.bindSetError(this.aetLogin, viewModelLdLoginErrorGetValue, aetLoginerrorAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The value is null when the view model, ldLogin or its value is null, and that null
            // is passed to the adapter.
            ArkadeEditTextBindingAdapterKt.setText(this.aetLogin, viewModelLdLoginGetValue, aetLogintextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            ArkadeEditTextBindingAdapterKt.bindSetError(this.aetPassword, viewModelLdPasswordErrorGetValue, aetPassworderrorAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ArkadeEditTextBindingAdapterKt.setText(this.aetPassword, viewModelLdPasswordGetValue, aetPasswordtextAttrChanged);
        }
    }
    //flag mapping
        // flag 0 (0x1L): viewModel.ldLogin
        // flag 1 (0x2L): viewModel.ldLoginError
        // flag 2 (0x4L): viewModel.ldPassword
        // flag 3 (0x8L): viewModel.ldPasswordError
        // flag 4 (0x10L): viewModel
        // flag 5 (0x20L): invalidate all
}
