/*
 * Connects the edit-profile views to an EditProfileViewModel through three LiveData strings:
 * email, user name and avatar. Setting the view model, or a change in those LiveData, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings swaps the bits out under the lock, re-reads
 * only the affected LiveData, and writes the avatar URL into ivAvatar, the user name into the text
 * field at index 2 and the email into the text view at index 3. The user name also flows back: a
 * watcher installed on the first pass copies typed text into ldUserName.
 */
package com.brivator.arkade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivator.arkade.R;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {

    /**
     * Null because no included layouts are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives indexes 4 to 17 to views that are only looked up; 0 to 3 are the root, ivAvatar, the
     * name field and the email text.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.flAvatar, 6);
        sViewsWithIds.put(R.id.tilName, 7);
        sViewsWithIds.put(R.id.flDone, 8);
        sViewsWithIds.put(R.id.ivUsernameDone, 9);
        sViewsWithIds.put(R.id.clEmail, 10);
        sViewsWithIds.put(R.id.tvEmailLabel, 11);
        sViewsWithIds.put(R.id.clPassword, 12);
        sViewsWithIds.put(R.id.tvPasswordLabel, 13);
        sViewsWithIds.put(R.id.tvChangePassword, 14);
        sViewsWithIds.put(R.id.llExit, 15);
        sViewsWithIds.put(R.id.tvLogOut, 16);
        sViewsWithIds.put(R.id.tvDeleteAccount, 17);
    }

    /**
     * All bits set until the constructor's invalidateAll leaves only 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Neither this field nor mboundView3 is listed in sViewsWithIds or exposed by the base class;
     * they are kept here so executeBindings can reach them.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the bindings array size, one slot for each index 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, one each for email, user name and avatar. The casts follow the base
        // constructor's order, for example bindings[10] as clEmail and bindings[1] as ivAvatar.
        super(bindingComponent, root, 3,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
                (android.widget.FrameLayout) bindings[6],
                (android.widget.FrameLayout) bindings[8],
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[9],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.LinearLayout) bindings[15],
                (com.google.android.material.textfield.TextInputLayout) bindings[7],
                (androidx.appcompat.widget.Toolbar) bindings[4],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[13]
        );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues the first pass, which also installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x10, which every mask in executeBindings includes.
            mDirtyFlags = 0x10L;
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
        // 2 is the viewModel variable id; any other id reports false.
        if (2 == variableId) {
            setViewModel((com.brivator.arkade.ui.screens.account.profile.edit.EditProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivator.arkade.ui.screens.account.profile.edit.EditProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is part of all three masks, so a new view model causes all three LiveData to be
            // fetched and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateLiveDataRegistration calls: 0 for email, 1 for user name, 2 for
        // avatar.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLdEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelLdUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelLdAvatar((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLdEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdEmail, int fieldId) {
        // Only fieldId 0, a value change, marks the email bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLdUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLdAvatar(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdAvatar, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared in one locked step so changes during the pass start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdEmail = null;
        java.lang.String viewModelLdUserNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdUserName = null;
        java.lang.String viewModelLdAvatarGetValue = null;
        java.lang.String viewModelLdEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdAvatar = null;
        com.brivator.arkade.ui.screens.account.profile.edit.EditProfileViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means initial, view model or email. For example, a change in ldUserName alone
            // sets 0x2: 0x2 & 0x19 and 0x2 & 0x1c are 0 while 0x2 & 0x1a is 2, so only the user
            // name is re-read and only the name field is updated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ldEmail
                        viewModelLdEmail = viewModel.getLdEmail();
                    }
                    // A null LiveData here removes the observer in slot 0.
                    updateLiveDataRegistration(0, viewModelLdEmail);

                    if (viewModelLdEmail != null) {
                        // read viewModel.ldEmail.getValue()
                        viewModelLdEmailGetValue = viewModelLdEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.ldUserName
                        viewModelLdUserName = viewModel.getLdUserName();
                    }
                    updateLiveDataRegistration(1, viewModelLdUserName);

                    if (viewModelLdUserName != null) {
                        // read viewModel.ldUserName.getValue()
                        viewModelLdUserNameGetValue = viewModelLdUserName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.ldAvatar
                        viewModelLdAvatar = viewModel.getLdAvatar();
                    }
                    updateLiveDataRegistration(2, viewModelLdAvatar);

                    if (viewModelLdAvatar != null) {
                        // read viewModel.ldAvatar.getValue()
                        viewModelLdAvatarGetValue = viewModelLdAvatar.getValue();
                    }
            }
        }
        // bindCircleAvatrUrl receives null when there is no view model or no avatar value.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.brivator.arkade.utils.binding_adapter.ImageViewBindingAdapterKt.bindCircleAvatrUrl(this.ivAvatar, viewModelLdAvatarGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The library setText leaves the field untouched when the text is unchanged, so a
            // typed value echoed back through ldUserName does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelLdUserNameGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed once, on the initial pass. The before and on callbacks are null, and the
            // inverse listener receives each change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Email is one-way; no listener writes it back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelLdEmailGetValue);
        }
    }
    /**
     * Reads the field's text through getTextString and stores it in viewModel.ldUserName. The edit
     * is dropped if the view model or that LiveData is null.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ldUserName.getValue()
            //         is viewModel.ldUserName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ldUserName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdUserName = null;
            // viewModel
            com.brivator.arkade.ui.screens.account.profile.edit.EditProfileViewModel viewModel = mViewModel;
            // viewModel.ldUserName != null
            boolean viewModelLdUserNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelLdUserName = viewModel.getLdUserName();
                viewModelLdUserNameJavaLangObjectNull = (viewModelLdUserName) != (null);
                if (viewModelLdUserNameJavaLangObjectNull) {




                    viewModelLdUserName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): viewModel.ldEmail
        flag 1 (0x2L): viewModel.ldUserName
        flag 2 (0x4L): viewModel.ldAvatar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
