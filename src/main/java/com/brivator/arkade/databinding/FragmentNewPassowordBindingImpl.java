/*
 * Keeps the single ArkadeEditText in step with two LiveData values of the view model, in both
 * directions. When the field reports an edit, one of the inverse listeners writes the text or the
 * error into its LiveData. The LiveData observer then reaches onFieldChange, which sets the
 * matching bit in mDirtyFlags. executeBindings later takes and clears those bits, re-reads only
 * the affected LiveData and pushes the values back into the field through the binding adapter.
 * Replacing the view model sets its own bit, so both values are read afresh from the new instance.
 * Every read and write of mDirtyFlags after construction happens under the lock on this binding.
 */
package com.brivator.arkade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt;

/**
 * Binds aetNewPassword two ways to both ldNewPassword and ldNewPasswordError. Dirty bits are 0x1
 * ldNewPassword, 0x2 ldNewPasswordError, 0x4 view model replaced and 0x8 full rebind.
 */
public class FragmentNewPassowordBindingImpl extends FragmentNewPassowordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Pushes the user's edits into ldNewPassword; the edit is dropped when either the view model
     * or ldNewPassword is null.
     */
    private InverseBindingListener aetNewPasswordTextInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.ldNewPassword
            String callbackArg_0 = ArkadeEditTextBindingAdapterKt.getText(aetNewPassword);
            // viewModel.ldNewPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdNewPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.new_password.NewPasswordViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLdNewPassword = viewModel.getLdNewPassword();

                if (viewModelLdNewPassword != null) {
                    viewModelLdNewPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Runs when the field's error changes from the view side, keeping ldNewPasswordError equal to
     * what is shown.
     */
    private InverseBindingListener aetNewPasswordErrorInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the shown error back into viewModel.ldNewPasswordError
            String callbackArg_0 = ArkadeEditTextBindingAdapterKt.bindGetError(aetNewPassword);
            // viewModel.ldNewPasswordError
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdNewPasswordError = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.new_password.NewPasswordViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLdNewPasswordError = viewModel.getLdNewPasswordError();

                if (viewModelLdNewPasswordError != null) {
                    viewModelLdNewPasswordError.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * All bits are set, so hasPendingBindings reports true until the constructor's invalidateAll
     * narrows the value to 0x8.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 0 and 1 belong to the root and aetNewPassword, so these ids start at 2; the 4
        // passed to mapBindings covers indices 0 to 3.
        sViewsWithIds.put(R.id.btContinue, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
    }

    public FragmentNewPassowordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentNewPassowordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of LiveData slots: slot 0 holds ldNewPassword and slot 1 holds
        // ldNewPasswordError, matching onFieldChange.
        super(bindingComponent, root, 2

                , (com.brivator.arkade.view.ArkadeEditText) bindings[1]
                , (android.widget.Button) bindings[2]
                , (android.widget.ImageView) bindings[3]
        );
        // Clears the tag that mapBindings used to locate this field.
        this.aetNewPassword.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so the runtime can look it up from that view
        // later.
        setRootTag(root);
        // Queues the first full pass, which reads both LiveData values if the view model is
        // already set, or pushes nulls into the field if it is not.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops pending single-field bits, yet every read still
            // happens because 0x8 lies in both read masks, 0xd and 0xe.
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
        // 2 is the viewModel variable id, the same one setViewModel passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.new_password.NewPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.new_password.NewPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in both 0xd and 0xe, so the next pass re-reads ldNewPassword and
            // ldNewPasswordError from the new instance and moves both observer registrations to
            // it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings rather than running it, so several setter calls before the
        // next pass collapse into one.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for ldNewPassword and 1
        // for ldNewPasswordError. A true result has the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLdNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelLdNewPasswordError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLdNewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdNewPassword, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and leaves mDirtyFlags
        // untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLdNewPasswordError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdNewPasswordError, int fieldId) {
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
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.ldNewPassword.getValue()
        java.lang.String viewModelLdNewPasswordGetValue = null;
        // viewModel
        com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.new_password.NewPasswordViewModel viewModel = mViewModel;
        // viewModel.ldNewPassword
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdNewPassword = null;
        // viewModel.ldNewPasswordError.getValue()
        java.lang.String viewModelLdNewPasswordErrorGetValue = null;
        // viewModel.ldNewPasswordError
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdNewPasswordError = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // 0xf covers all four flags, so this block is skipped when nothing is pending. The
        // LiveData locals then stay null, but neither setter runs, since both setter masks lie
        // inside 0xf.
        if ((dirtyFlags & 0xfL) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);

            // 0xd is 0x1|0x4|0x8: the text is read again only when ldNewPassword or the view model
            // changes or on a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelJavaLangObjectNull) {
                    viewModelLdNewPassword = viewModel.getLdNewPassword();
                }
                // Called even with a null LiveData, which drops the observer on slot 0; for
                // example, after setViewModel(null) the field stops following the old instance.
                updateLiveDataRegistration(0, viewModelLdNewPassword);


                if (viewModelLdNewPassword != null) {
                    // read viewModel.ldNewPassword.getValue()
                    viewModelLdNewPasswordGetValue = viewModelLdNewPassword.getValue();
                }
            }
            // 0xe is 0x2|0x4|0x8, so a text change by itself leaves the error untouched.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelJavaLangObjectNull) {
                    viewModelLdNewPasswordError = viewModel.getLdNewPasswordError();
                }
                // Same rule for slot 1: a null value removes the old error observer.
                updateLiveDataRegistration(1, viewModelLdNewPasswordError);


                if (viewModelLdNewPasswordError != null) {
                    // read viewModel.ldNewPasswordError.getValue()
                    viewModelLdNewPasswordErrorGetValue = viewModelLdNewPasswordError.getValue();
                }
            }
        }
        // Worked example: typing changes ldNewPassword, so the flags are 0x1; 0x1 & 0xe is 0, so
        // this error setter is skipped and only setText below runs.
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null view model or a null ldNewPasswordError, the adapter receives null here.
            ArkadeEditTextBindingAdapterKt.bindSetError(this.aetNewPassword, viewModelLdNewPasswordErrorGetValue, (aetNewPasswordErrorInverseListener));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the text inverse listener alongside the value, so the adapter has the route
            // back to ldNewPassword.
            ArkadeEditTextBindingAdapterKt.setText(this.aetNewPassword, viewModelLdNewPasswordGetValue, (aetNewPasswordTextInverseListener));
        }
    }
}
