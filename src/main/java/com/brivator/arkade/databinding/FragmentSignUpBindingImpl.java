/*
 * Keeps the sign-up form's three ArkadeEditText fields and its age CheckBox in two-way sync with
 * seven MutableLiveData values of SignUpViewModel. A model change arrives through onFieldChange,
 * which sets one bit in mDirtyFlags and asks the base class for a rebind. executeBindings then
 * snapshots and clears those bits, re-reads only the sources whose masks match, re-registers
 * observers, and pushes the values into the views through the binding adapters. View edits travel
 * the other way through the InverseBindingListener fields, which copy each widget's text, error or
 * checked state into the matching LiveData.
 */
package com.brivator.arkade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.BR;
import com.brivator.arkade.R;

public class FragmentSignUpBindingImpl extends FragmentSignUpBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps ids of views without binding expressions to their slot in the array filled by
        // mapBindings; the remaining slots 0 to 4 hold the root and the four bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDescription, 5);
        sViewsWithIds.put(R.id.btSignup, 6);
        sViewsWithIds.put(R.id.tvLogin, 7);
    }

    /**
     * Reads the email field's current error through bindGetError and stores it in ldEmailError.
     * mViewModel is copied once into a local, and the write is skipped when either the model or
     * its LiveData is null, so an error reported before a model is set is dropped.
     */
    private InverseBindingListener aetEmailerrorAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ldEmailError
            //         is viewModel.ldEmailError.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.bindGetError(aetEmail);
            // localize variables for thread safety
            // viewModel.ldEmailError
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdEmailError = null;
            // viewModel
            com.brivator.arkade.ui.screens.registration.sign_up.SignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ldEmailError != null
            boolean viewModelLdEmailErrorJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLdEmailError = viewModel.getLdEmailError();

                viewModelLdEmailErrorJavaLangObjectNull = (viewModelLdEmailError) != (null);
                if (viewModelLdEmailErrorJavaLangObjectNull) {




                    viewModelLdEmailError.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the email field's text into ldEmail under the same null checks; LiveData.setValue
     * must run on the main thread, so this listener has to be fired from there.
     */
    private InverseBindingListener aetEmailtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ldEmail
            //         is viewModel.ldEmail.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.getText(aetEmail);
            // localize variables for thread safety
            // viewModel.ldEmail != null
            boolean viewModelLdEmailJavaLangObjectNull = false;
            // viewModel
            com.brivator.arkade.ui.screens.registration.sign_up.SignUpViewModel viewModel = mViewModel;
            // viewModel.ldEmail
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLdEmail = viewModel.getLdEmail();

                viewModelLdEmailJavaLangObjectNull = (viewModelLdEmail) != (null);
                if (viewModelLdEmailJavaLangObjectNull) {




                    viewModelLdEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the password field's error into ldPasswordError, skipped when the model or the
     * LiveData is null.
     */
    private InverseBindingListener aetPassworderrorAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ldPasswordError
            //         is viewModel.ldPasswordError.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.bindGetError(aetPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.brivator.arkade.ui.screens.registration.sign_up.SignUpViewModel viewModel = mViewModel;
            // viewModel.ldPasswordError
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdPasswordError = null;
            // viewModel.ldPasswordError != null
            boolean viewModelLdPasswordErrorJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLdPasswordError = viewModel.getLdPasswordError();

                viewModelLdPasswordErrorJavaLangObjectNull = (viewModelLdPasswordError) != (null);
                if (viewModelLdPasswordErrorJavaLangObjectNull) {




                    viewModelLdPasswordError.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the password field's text into ldPassword, skipped when the model or the LiveData is
     * null.
     */
    private InverseBindingListener aetPasswordtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ldPassword
            //         is viewModel.ldPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.getText(aetPassword);
            // localize variables for thread safety
            // viewModel.ldPassword != null
            boolean viewModelLdPasswordJavaLangObjectNull = false;
            // viewModel
            com.brivator.arkade.ui.screens.registration.sign_up.SignUpViewModel viewModel = mViewModel;
            // viewModel.ldPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLdPassword = viewModel.getLdPassword();

                viewModelLdPasswordJavaLangObjectNull = (viewModelLdPassword) != (null);
                if (viewModelLdPasswordJavaLangObjectNull) {




                    viewModelLdPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the username field's error into ldUsernameError, skipped when the model or the
     * LiveData is null.
     */
    private InverseBindingListener aetUsernameerrorAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ldUsernameError
            //         is viewModel.ldUsernameError.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.bindGetError(aetUsername);
            // localize variables for thread safety
            // viewModel.ldUsernameError
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdUsernameError = null;
            // viewModel
            com.brivator.arkade.ui.screens.registration.sign_up.SignUpViewModel viewModel = mViewModel;
            // viewModel.ldUsernameError != null
            boolean viewModelLdUsernameErrorJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLdUsernameError = viewModel.getLdUsernameError();

                viewModelLdUsernameErrorJavaLangObjectNull = (viewModelLdUsernameError) != (null);
                if (viewModelLdUsernameErrorJavaLangObjectNull) {




                    viewModelLdUsernameError.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the username field's text into ldUsername, skipped when the model or the LiveData is
     * null.
     */
    private InverseBindingListener aetUsernametextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ldUsername
            //         is viewModel.ldUsername.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.getText(aetUsername);
            // localize variables for thread safety
            // viewModel
            com.brivator.arkade.ui.screens.registration.sign_up.SignUpViewModel viewModel = mViewModel;
            // viewModel.ldUsername
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdUsername = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ldUsername != null
            boolean viewModelLdUsernameJavaLangObjectNull_1 = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLdUsername = viewModel.getLdUsername();

                viewModelLdUsernameJavaLangObjectNull_1 = (viewModelLdUsername) != (null);
                if (viewModelLdUsernameJavaLangObjectNull_1) {




                    viewModelLdUsername.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies cbAge's checked state into ldAge; the primitive boolean is boxed on the way in, so
     * after a toggle ldAge always holds true or false rather than null.
     */
    private InverseBindingListener cbAgeandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ldAge
            //         is viewModel.ldAge.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = cbAge.isChecked();
            // localize variables for thread safety
            // viewModel
            com.brivator.arkade.ui.screens.registration.sign_up.SignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ldAge
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLdAge = null;
            // viewModel.ldAge != null
            boolean viewModelLdAgeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLdAge = viewModel.getLdAge();

                viewModelLdAgeJavaLangObjectNull = (viewModelLdAge) != (null);
                if (viewModelLdAgeJavaLangObjectNull) {




                    viewModelLdAge.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    /**
     * One bit per source, as in the flag mapping at the end of the class; every later read and
     * write happens under synchronized(this). The starting value of -1 is replaced by 0x100 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and collects 8 views into an array laid out as described
     * for sViewsWithIds.
     */
    public FragmentSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData slots, matching localFieldId cases 0 to 6 in onFieldChange.
        // Slot order differs from field order: username is slot 1, email 2, password 3 and cbAge
        // 4.
        super(bindingComponent, root, 7
            , (com.brivator.arkade.view.ArkadeEditText) bindings[2]
            , (com.brivator.arkade.view.ArkadeEditText) bindings[3]
            , (com.brivator.arkade.view.ArkadeEditText) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag on each bound view once mapBindings has located it.
        this.aetEmail.setTag(null);
        this.aetPassword.setTag(null);
        this.aetUsername.setTag(null);
        this.cbAge.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the invalidate-all bit and requests a rebind, so the first executeBindings pass
        // reads every source and attaches the CheckBox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning is enough here: every mask in executeBindings includes 0x100, so this
                // bit alone makes every block run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a model change that
            // executeBindings has not yet handled.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id that setViewModel also passes to notifyPropertyChanged. Any other id returns
        // false so the caller knows the variable was not consumed. A value that is not a
        // SignUpViewModel throws ClassCastException in the cast.
        if (2 == variableId) {
            setViewModel((com.brivator.arkade.ui.screens.registration.sign_up.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivator.arkade.ui.screens.registration.sign_up.SignUpViewModel ViewModel) {
        // The field is written before the bit is set; executeBindings reads mViewModel only after
        // taking the flags, so that pass sees this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of all seven LiveData masks, so each source is re-read from the new
            // model and its observer is moved to the new LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration. For example, a
        // change in the LiveData registered at slot 5 (ldPassword) reaches
        // onChangeViewModelLdPassword. An unknown slot returns false, which causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLdEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLdAge((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLdUsernameError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLdUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLdPasswordError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLdPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelLdEmailError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper marks only its own bit when the whole value changed (BR._all) and
     * returns true so the base class schedules a rebind; any other field id is ignored and returns
     * false.
     */
    private boolean onChangeViewModelLdEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLdAge(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLdAge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLdUsernameError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdUsernameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLdUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLdPasswordError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdPasswordError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLdPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLdEmailError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdEmailError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLdAgeGet = false;
        java.lang.Boolean viewModelLdAgeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdPassword = null;
        java.lang.String javaLangStringViewModelLdEmailGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdUsername = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLdAge = null;
        // Read once; every block below works from this snapshot, even if setViewModel runs during
        // the pass.
        com.brivator.arkade.ui.screens.registration.sign_up.SignUpViewModel viewModel = mViewModel;
        java.lang.String javaLangStringViewModelLdUsernameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdUsernameError = null;
        java.lang.String javaLangStringViewModelLdPasswordGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdPasswordError = null;
        java.lang.String javaLangStringViewModelLdPasswordErrorGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdEmailError = null;
        java.lang.String javaLangStringViewModelLdUsernameErrorGet = null;
        java.lang.String javaLangStringViewModelLdEmailErrorGet = null;

        // 0x1ff covers all nine bits, so no source is read when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is invalidate-all, viewModel and ldEmail. For example, a new ldEmail value
            // sets only 0x1, so this block and the setText for aetEmail run while the other fields
            // keep their current state.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ldEmail
                        viewModelLdEmail = viewModel.getLdEmail();
                    }
                    // Runs even when the model is null: registering null at slot 0 drops any
                    // observer left on an earlier LiveData, and a non-null value starts observing
                    // the new one.
                    updateLiveDataRegistration(0, viewModelLdEmail);


                    // A missing LiveData leaves the text null, and that null is what reaches
                    // setText for aetEmail.
                    if (viewModelLdEmail != null) {
                        // read viewModel.ldEmail.getValue()
                        javaLangStringViewModelLdEmailGet = viewModelLdEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ldAge
                        viewModelLdAge = viewModel.getLdAge();
                    }
                    updateLiveDataRegistration(1, viewModelLdAge);


                    // safeUnbox, in the line below, turns a null Boolean into false, so a null
                    // model, a null LiveData or an unset value all leave cbAge unchecked.
                    if (viewModelLdAge != null) {
                        // read viewModel.ldAge.getValue()
                        viewModelLdAgeGetValue = viewModelLdAge.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ldAge.getValue())
                    viewModelLdAgeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLdAgeGetValue);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ldUsernameError
                        viewModelLdUsernameError = viewModel.getLdUsernameError();
                    }
                    updateLiveDataRegistration(2, viewModelLdUsernameError);


                    if (viewModelLdUsernameError != null) {
                        // read viewModel.ldUsernameError.getValue()
                        javaLangStringViewModelLdUsernameErrorGet = viewModelLdUsernameError.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ldUsername
                        viewModelLdUsername = viewModel.getLdUsername();
                    }
                    updateLiveDataRegistration(3, viewModelLdUsername);


                    if (viewModelLdUsername != null) {
                        // read viewModel.ldUsername.getValue()
                        javaLangStringViewModelLdUsernameGet = viewModelLdUsername.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ldPasswordError
                        viewModelLdPasswordError = viewModel.getLdPasswordError();
                    }
                    updateLiveDataRegistration(4, viewModelLdPasswordError);


                    if (viewModelLdPasswordError != null) {
                        // read viewModel.ldPasswordError.getValue()
                        javaLangStringViewModelLdPasswordErrorGet = viewModelLdPasswordError.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ldPassword
                        viewModelLdPassword = viewModel.getLdPassword();
                    }
                    updateLiveDataRegistration(5, viewModelLdPassword);


                    if (viewModelLdPassword != null) {
                        // read viewModel.ldPassword.getValue()
                        javaLangStringViewModelLdPasswordGet = viewModelLdPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ldEmailError
                        viewModelLdEmailError = viewModel.getLdEmailError();
                    }
                    updateLiveDataRegistration(6, viewModelLdEmailError);


                    if (viewModelLdEmailError != null) {
                        // read viewModel.ldEmailError.getValue()
                        javaLangStringViewModelLdEmailErrorGet = viewModelLdEmailError.getValue();
                    }
            }
        }
        // View updates come after all reads. Each one uses the same mask as its read block, so a
        // view is touched only when its value was re-read in this pass.
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Each adapter call also receives the inverse listener for the same attribute, the one
            // that writes back into the same LiveData.
            com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.bindSetError(this.aetEmail, javaLangStringViewModelLdEmailErrorGet, aetEmailerrorAttrChanged);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.setText(this.aetEmail, javaLangStringViewModelLdEmailGet, aetEmailtextAttrChanged);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.bindSetError(this.aetPassword, javaLangStringViewModelLdPasswordErrorGet, aetPassworderrorAttrChanged);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.setText(this.aetPassword, javaLangStringViewModelLdPasswordGet, aetPasswordtextAttrChanged);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.bindSetError(this.aetUsername, javaLangStringViewModelLdUsernameErrorGet, aetUsernameerrorAttrChanged);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt.setText(this.aetUsername, javaLangStringViewModelLdUsernameGet, aetUsernametextAttrChanged);
        }
        // 0x182 is invalidate-all, viewModel and ldAge; cbAge is updated only when one of these
        // changed.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAge, viewModelLdAgeGet);
        }
        // Runs only on the invalidate-all pass, not on a model change, because the listener reads
        // mViewModel each time it fires. The null argument means no other checked-change callback
        // is attached, only the inverse listener.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAge, (null), cbAgeandroidCheckedAttrChanged);
        }
    }
    //flag mapping
        // flag 0 (0x1L): viewModel.ldEmail
        // flag 1 (0x2L): viewModel.ldAge
        // flag 2 (0x4L): viewModel.ldUsernameError
        // flag 3 (0x8L): viewModel.ldUsername
        // flag 4 (0x10L): viewModel.ldPasswordError
        // flag 5 (0x20L): viewModel.ldPassword
        // flag 6 (0x40L): viewModel.ldEmailError
        // flag 7 (0x80L): viewModel
        // flag 8 (0x100L): invalidate all
}
