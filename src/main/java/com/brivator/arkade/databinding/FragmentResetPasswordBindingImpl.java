/*
 * Links the reset-password email field to two view model LiveData values in both directions: the
 * text with ldEmail and the shown error with ldEmailError. mDirtyFlags uses 0x1 for ldEmail, 0x2
 * for ldEmailError, 0x4 for a new view model and 0x8 for invalidateAll. Setters and LiveData
 * callbacks set bits under the instance lock and request a rebind. executeBindings takes and
 * clears the bits, then refreshes the text, the error or both. The two inverse listeners carry
 * changes made on the view side back into the same LiveData objects.
 */
package com.brivator.arkade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.utils.binding_adapter.ArkadeEditTextBindingAdapterKt;

public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Reads the field's text through the ArkadeEditText adapter and stores it in ldEmail. If there
     * is no view model or ldEmail is null, the value is dropped.
     */
    private InverseBindingListener aetEmailTextInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.ldEmail
            String callbackArg_0 = ArkadeEditTextBindingAdapterKt.getText(aetEmail);
            // viewModel.ldEmail
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.reset.ResetPasswordViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLdEmail = viewModel.getLdEmail();

                if (viewModelLdEmail != null) {
                    viewModelLdEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like the text listener but for the error: the value from bindGetError goes into
     * ldEmailError, under the same null checks.
     */
    private InverseBindingListener aetEmailErrorInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the shown error back into viewModel.ldEmailError
            String callbackArg_0 = ArkadeEditTextBindingAdapterKt.bindGetError(aetEmail);
            // viewModel.ldEmailError
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdEmailError = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.reset.ResetPasswordViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLdEmailError = viewModel.getLdEmailError();

                if (viewModelLdEmailError != null) {
                    viewModelLdEmailError.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * All bits start set so hasPendingBindings is true until the constructor's invalidateAll
     * narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions get slots 2 to 6. Slot 0 is the root and slot 1 is
        // aetEmail.
        sViewsWithIds.put(R.id.btContinue, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.tvHelp, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
    }

    public FragmentResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, aetEmail and the five views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: id 0 for ldEmail and id 1 for ldEmailError. Slots are
        // cast in the order the superclass lists its views, so ivBack is read from slot 6 even
        // though it is the third argument.
        super(bindingComponent, root, 2

                , (com.brivator.arkade.view.ArkadeEditText) bindings[1]
                , (android.widget.Button) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.aetEmail.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside both the 0xd and 0xe masks, so a full pass refreshes both the text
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
        // 2 is the data-binding id of the viewModel variable; any other id returns false.
        if (2 == variableId) {
            setViewModel((com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.reset.ResetPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.reset.ResetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 also falls inside both masks, because both LiveData objects have to be looked up
            // again on the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the slots passed to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLdEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelLdEmailError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLdEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdEmail, int fieldId) {
        // Only fieldId 0 marks the email text dirty; returning true asks the caller for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLdEmailError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdEmailError, int fieldId) {
        // Sets only the error bit, so an error change does not rewrite the text.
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
            // Taking and clearing the flags under one lock keeps any change that arrives mid-pass
            // for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.ldEmail.getValue()
        java.lang.String viewModelLdEmailGetValue = null;
        // viewModel
        com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.reset.ResetPasswordViewModel viewModel = mViewModel;
        // viewModel.ldEmail
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdEmail = null;
        // viewModel.ldEmailError.getValue()
        java.lang.String viewModelLdEmailErrorGetValue = null;
        // viewModel.ldEmailError
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdEmailError = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // 0xf covers all four bits; the null check computed here is shared by both branches below.
        if ((dirtyFlags & 0xfL) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);

            // 0xd is 0x1 | 0x4 | 0x8. Example: an error change leaves the flags at 0x2, and 0x2 &
            // 0xd is 0, so ldEmail is neither read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelJavaLangObjectNull) {
                    viewModelLdEmail = viewModel.getLdEmail();
                }
                // Moves the slot-0 observer to the current ldEmail, or removes it when there is no
                // view model or no LiveData.
                updateLiveDataRegistration(0, viewModelLdEmail);


                if (viewModelLdEmail != null) {
                    // read viewModel.ldEmail.getValue()
                    viewModelLdEmailGetValue = viewModelLdEmail.getValue();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8: the error's own bit plus the two bits shared with the text.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelJavaLangObjectNull) {
                    viewModelLdEmailError = viewModel.getLdEmailError();
                }
                updateLiveDataRegistration(1, viewModelLdEmailError);


                if (viewModelLdEmailError != null) {
                    // read viewModel.ldEmailError.getValue()
                    viewModelLdEmailErrorGetValue = viewModelLdEmailError.getValue();
                }
            }
        }
        // The error is applied before the text. Each adapter receives its inverse listener along
        // with the value, and the value is null when the model or LiveData is missing.
        if ((dirtyFlags & 0xeL) != 0) {

            ArkadeEditTextBindingAdapterKt.bindSetError(this.aetEmail, viewModelLdEmailErrorGetValue, (aetEmailErrorInverseListener));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ArkadeEditTextBindingAdapterKt.setText(this.aetEmail, viewModelLdEmailGetValue, (aetEmailTextInverseListener));
        }
    }
}
