/*
 * Keeps a change-email screen's two ArkadeEditText fields in two-way sync with four String
 * LiveData objects of a ChangeEmailViewModel: the new-email text and error, and the password text
 * and error. setViewModel and LiveData change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, re-reads only the LiveData whose bits
 * are set, re-registers them under local field ids 0 to 3, and pushes the values into the views
 * through the ArkadeEditTextBindingAdapterKt setters. Four InverseBindingListener fields are
 * handed to those setters. When fired, they copy the view's current text or error back into the
 * matching LiveData, which returns through onFieldChange as a new dirty bit.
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
import com.brivator.arkade.ui.screens.account.profile.edit.email.change_email.ChangeEmailViewModel;
import com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt;

/**
 * Dirty bits used throughout: 0x1 is ldEmail, 0x2 ldPasswordError, 0x4 ldPassword, 0x8
 * ldEmailError, 0x10 a new view model, and 0x20 a full invalidation. Each read and each view
 * update is gated by its own bit ORed with 0x30, so a new model or a full invalidation refreshes
 * every path.
 */
public class FragmentChangeEmailBindingImpl extends FragmentChangeEmailBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives fixed slots of the bindings array to the views that carry no binding expressions:
        // btChangeEmail goes to 3 and toolBar to 4. Slots 0 to 2 (root, aetNewEmail, aetPassword)
        // are located by mapBindings without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btChangeEmail, 3);
        sViewsWithIds.put(R.id.toolBar, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener aetNewEmailerrorAttrChanged = new InverseBindingListener() {
        // Reads the new-email field's error back with bindGetError and stores it in ldEmailError.
        // If the view model or that LiveData is null, the value is simply dropped, so nothing is
        // kept before setViewModel supplies a model.
        @Override
        public void onChange() {
            // Inverse of viewModel.getLdEmailError()
            //         is viewModelLdEmailError((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ArkadeEditTextBindingAdapterKt.bindGetError(aetNewEmail);
            // viewModel.getLdEmailError()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdEmailError = null;
            // viewModel
            ChangeEmailViewModel viewModel = mViewModel;
            // viewModel.getLdEmailError() != null
            boolean viewModelLdEmailErrorAndroidxLifecycleMutableLiveDataJavaLangStringJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null ? viewModel.getLdEmailError() : null
            viewModelLdEmailError = null;
            if (viewModelJavaLangObjectNull) {


                viewModelLdEmailError = viewModel.getLdEmailError();

                viewModelLdEmailErrorAndroidxLifecycleMutableLiveDataJavaLangStringJavaLangObjectNull = (viewModelLdEmailError) != (null);
                if (viewModelLdEmailErrorAndroidxLifecycleMutableLiveDataJavaLangStringJavaLangObjectNull) {
                    // setValue is the main-thread LiveData setter. The stored value comes back to
                    // this binding through onFieldChange case 3 as dirty bit 0x8, which leads to
                    // bindSetError on the next pass.
                    viewModelLdEmailError.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener aetNewEmailtextAttrChanged = new InverseBindingListener() {
        // Same pattern for the text. getText reads the field and the result goes into ldEmail,
        // which marks bit 0x1 through onFieldChange case 0. setText is then called again with the
        // value just read.
        @Override
        public void onChange() {
            // Inverse of viewModel.getLdEmail()
            //         is viewModelLdEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ArkadeEditTextBindingAdapterKt.getText(aetNewEmail);
            // viewModel.getLdEmail()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdEmail = null;
            // viewModel
            ChangeEmailViewModel viewModel = mViewModel;
            // viewModel.getLdEmail() != null
            boolean viewModelLdEmailAndroidxLifecycleMutableLiveDataJavaLangStringJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null ? viewModel.getLdEmail() : null
            viewModelLdEmail = null;
            if (viewModelJavaLangObjectNull) {


                viewModelLdEmail = viewModel.getLdEmail();

                viewModelLdEmailAndroidxLifecycleMutableLiveDataJavaLangStringJavaLangObjectNull = (viewModelLdEmail) != (null);
                if (viewModelLdEmailAndroidxLifecycleMutableLiveDataJavaLangStringJavaLangObjectNull) {
                    viewModelLdEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Password text goes into ldPassword and returns as bit 0x4 through onFieldChange case 2. It
     * is dropped when the model or its LiveData is null.
     */
    private InverseBindingListener aetPasswordtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getLdPassword()
            //         is viewModelLdPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ArkadeEditTextBindingAdapterKt.getText(aetPassword);
            // viewModel.getLdPassword()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdPassword = null;
            // viewModel
            ChangeEmailViewModel viewModel = mViewModel;
            // viewModel.getLdPassword() != null
            boolean viewModelLdPasswordAndroidxLifecycleMutableLiveDataJavaLangStringJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null ? viewModel.getLdPassword() : null
            viewModelLdPassword = null;
            if (viewModelJavaLangObjectNull) {



                viewModelLdPassword = viewModel.getLdPassword();

                viewModelLdPasswordAndroidxLifecycleMutableLiveDataJavaLangStringJavaLangObjectNull = (viewModelLdPassword) != (null);
                if (viewModelLdPasswordAndroidxLifecycleMutableLiveDataJavaLangStringJavaLangObjectNull) {
                    viewModelLdPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Password error goes into ldPasswordError and returns as bit 0x2 through onFieldChange case
     * 1. It is dropped when the model or its LiveData is null.
     */
    private InverseBindingListener aetPassworderrorAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getLdPasswordError()
            //         is viewModelLdPasswordError((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ArkadeEditTextBindingAdapterKt.bindGetError(aetPassword);
            // viewModel.getLdPasswordError()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdPasswordError = null;
            // viewModel
            ChangeEmailViewModel viewModel = mViewModel;
            // viewModel.getLdPasswordError() != null
            boolean viewModelLdPasswordErrorAndroidxLifecycleMutableLiveDataJavaLangStringJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null ? viewModel.getLdPasswordError() : null
            viewModelLdPasswordError = null;
            if (viewModelJavaLangObjectNull) {



                viewModelLdPasswordError = viewModel.getLdPasswordError();

                viewModelLdPasswordErrorAndroidxLifecycleMutableLiveDataJavaLangStringJavaLangObjectNull = (viewModelLdPasswordError) != (null);
                if (viewModelLdPasswordErrorAndroidxLifecycleMutableLiveDataJavaLangStringJavaLangObjectNull) {
                    viewModelLdPasswordError.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // State
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 5-slot array: index 0 is the root ConstraintLayout, 1
     * aetNewEmail, 2 aetPassword, 3 btChangeEmail and 4 toolBar.
     */
    public FragmentChangeEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 4 gives one slot per LiveData handled in onFieldChange. The casts
     * rely on the array order produced by mapBindings.
     */
    private FragmentChangeEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.brivator.arkade.view.ArkadeEditText) bindings[1]
            , (com.brivator.arkade.view.ArkadeEditText) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.aetNewEmail.setTag(null);
        this.aetPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view. invalidateAll then schedules a first
        // pass in which every read and update block runs, even while no model is set yet.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 rather than ORing it in. Every mask in executeBindings contains
     * 0x20, so the next pass re-reads, re-registers and re-applies all four values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit waits for executeBindings. It reads under the same lock
     * that executeBindings uses to clear the flags.
     */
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
     * Only variable id 2 is accepted, the same id that setViewModel passes to
     * notifyPropertyChanged. Any other id returns false and leaves the binding unchanged, and a
     * value of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.brivator.arkade.ui.screens.account.profile.edit.email.change_email.ChangeEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x10, which all four update masks contain, then notifies
     * property 2 and asks for a rebind. Null is allowed: the next pass registers null in every
     * slot and pushes null text and errors into both fields.
     */
    @Override
    public void setViewModel(@Nullable com.brivator.arkade.ui.screens.account.profile.edit.email.change_email.ChangeEmailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Routes a change from a registered LiveData by the local field id it was registered under in
     * executeBindings: 0 is ldEmail, 1 ldPasswordError, 2 ldPassword and 3 ldEmailError. An
     * unknown id returns false, meaning no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLdEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLdPasswordError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLdPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLdEmailError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these four handlers sets its own dirty bit only for BR._all and returns true so a
     * rebind follows. Any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelLdEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdEmail, int fieldId) {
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
    private boolean onChangeViewModelLdPasswordError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdPasswordError, int fieldId) {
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
    private boolean onChangeViewModelLdPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdPassword, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLdEmailError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdEmailError, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags in one synchronized block, so bits set while this pass runs
     * wait for the next one. Example: after only ldPassword changes, dirtyFlags is 0x4. 0x3f & 0x4
     * is nonzero, but of the four masks only 0x34 matches, so only getLdPassword is re-read and
     * only aetPassword's text is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLdEmailErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdEmailError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdPassword = null;
        java.lang.String viewModelLdPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdPasswordError = null;
        com.brivator.arkade.ui.screens.account.profile.edit.email.change_email.ChangeEmailViewModel viewModel = mViewModel;
        java.lang.String viewModelLdEmailGetValue = null;
        java.lang.String viewModelLdPasswordErrorGetValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Each read block fetches the LiveData from the model, registers it under its slot and
            // takes its current value. With a null model or LiveData, the value stays null and
            // null is registered, replacing whatever that slot followed before.
            if ((dirtyFlags & 0x31L) != 0) {

                if ((viewModel) != (null)) {


                    // read viewModel.getLdEmail()
                    viewModelLdEmail = viewModel.getLdEmail();
                }
                updateLiveDataRegistration(0, viewModelLdEmail);


                if (viewModelLdEmail != null) {
                    // read viewModel.getLdEmail().getValue()
                    viewModelLdEmailGetValue = viewModelLdEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if ((viewModel) != (null)) {


                    // read viewModel.getLdPasswordError()
                    viewModelLdPasswordError = viewModel.getLdPasswordError();
                }
                updateLiveDataRegistration(1, viewModelLdPasswordError);


                if (viewModelLdPasswordError != null) {
                    // read viewModel.getLdPasswordError().getValue()
                    viewModelLdPasswordErrorGetValue = viewModelLdPasswordError.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if ((viewModel) != (null)) {


                    // read viewModel.getLdPassword()
                    viewModelLdPassword = viewModel.getLdPassword();
                }
                updateLiveDataRegistration(2, viewModelLdPassword);


                if (viewModelLdPassword != null) {
                    // read viewModel.getLdPassword().getValue()
                    viewModelLdPasswordGetValue = viewModelLdPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if ((viewModel) != (null)) {


                    // read viewModel.getLdEmailError()
                    viewModelLdEmailError = viewModel.getLdEmailError();
                }
                updateLiveDataRegistration(3, viewModelLdEmailError);


                if (viewModelLdEmailError != null) {
                    // read viewModel.getLdEmailError().getValue()
                    viewModelLdEmailErrorGetValue = viewModelLdEmailError.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // Views are updated only under the same mask as their read, so a skipped read never
            // overwrites a view with a stale null. Each setter also receives the listener that
            // writes that attribute back into the model.
            com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.bindSetError(this.aetNewEmail, viewModelLdEmailErrorGetValue, aetNewEmailerrorAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.setText(this.aetNewEmail, viewModelLdEmailGetValue, aetNewEmailtextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.bindSetError(this.aetPassword, viewModelLdPasswordErrorGetValue, aetPassworderrorAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.setText(this.aetPassword, viewModelLdPasswordGetValue, aetPasswordtextAttrChanged);
        }
    }
}
