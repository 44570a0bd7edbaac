/*
 * Keeps the link-connect screen's four address fields and its continue button in step with a
 * LinkConnectViewModel, in both directions. A change to any of the view model's five observed
 * LiveData values, or a new view model, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object lock and pushes only the
 * affected values into the views. Text typed into the four EditTexts goes back through the inverse
 * listeners into the matching MutableLiveData, whose change can in turn mark that field dirty. The
 * constructor's call to invalidateAll makes the first rebind write every view and attach the text
 * watchers.
 */
package com.brivator.arkade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.link.connect.LinkConnectViewModel;

public class ActivityLinkConnectBindingImpl extends ActivityLinkConnectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by id only, and each gets a fixed slot in the bindings array built
        // by mapBindings: slot 6 is ivBack and slot 11 is tvDot3. The constructor casts those
        // slots by these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvDescription, 8);
        sViewsWithIds.put(R.id.tvDot1, 9);
        sViewsWithIds.put(R.id.tvDot2, 10);
        sViewsWithIds.put(R.id.tvDot3, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etIp1androidTextAttrChanged = new InverseBindingListener() {
        // Runs when etIp1's text changes, once its watcher is attached, and writes the current
        // text into the view model's ip1. The edit is dropped with no effect when no view model or
        // no ip1 LiveData is set. The setValue can mark flag 0x1 through onChangeViewModelIp1, so
        // the value is pushed back to etIp1 on the next rebind.
        @Override
        public void onChange() {
            // write the edited text back into viewModel.ip1
            String text = TextViewBindingAdapter.getTextString(etIp1);
            LinkConnectViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelIp1 = viewModel.getIp1();
                if (viewModelIp1 != null) {
                    viewModelIp1.setValue(text);
                }
            }
        }
    };
    /**
     * Same write-back as for etIp1, from etIp2 into ip2; a null view model or ip2 leaves the edit
     * unrecorded.
     */
    private InverseBindingListener etIp2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into viewModel.ip2
            String text = TextViewBindingAdapter.getTextString(etIp2);
            LinkConnectViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelIp2 = viewModel.getIp2();
                if (viewModelIp2 != null) {
                    viewModelIp2.setValue(text);
                }
            }
        }
    };
    /**
     * Same write-back, from etIp3 into ip3, ignored when the view model or ip3 is null.
     */
    private InverseBindingListener etIp3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into viewModel.ip3
            String text = TextViewBindingAdapter.getTextString(etIp3);
            LinkConnectViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelIp3 = viewModel.getIp3();
                if (viewModelIp3 != null) {
                    viewModelIp3.setValue(text);
                }
            }
        }
    };
    /**
     * Same write-back, from etIp4 into ip4, ignored when the view model or ip4 is null.
     */
    private InverseBindingListener etIp4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into viewModel.ip4
            String text = TextViewBindingAdapter.getTextString(etIp4);
            LinkConnectViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelIp4 = viewModel.getIp4();
                if (viewModelIp4 != null) {
                    viewModelIp4.setValue(text);
                }
            }
        }
    };

    public ActivityLinkConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: index 0 is the root ConstraintLayout, 1 to 5 are the tagged EditTexts and
        // button, and 6 to 11 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLinkConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed fields, matching slots 0 to 4 that onFieldChange handles
        // and that updateLiveDataRegistration uses.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.btContinue.setTag(null);
        this.etIp1.setTag(null);
        this.etIp2.setTag(null);
        this.etIp3.setTag(null);
        this.etIp4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets only flag 0x40 and requests a rebind, so the first executeBindings fills every
        // field and attaches the four text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the dirty bits rather than adding to them; 0x40 alone is enough because every
        // update mask in executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one left by a rebind that has been requested
        // but has not yet run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id this binding uses for its viewModel variable; any other id is refused with
        // false and nothing changes.
        if (2 == variableId) {
            setViewModel((com.brivator.arkade.ui.screens.link.connect.LinkConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.brivator.arkade.ui.screens.link.connect.LinkConnectViewModel ViewModel) {
        // The field is written outside the lock. Flag 0x20 then forces every observed LiveData to
        // be fetched again from the new view model and re-registered, and notifyPropertyChanged(2)
        // tells property listeners that the variable changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 to 3 for ip1 to ip4, and
        // 4 for connectEnabledLiveData. A true result means a rebind is needed; an unknown slot
        // returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIp1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIp2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIp3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIp4((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelConnectEnabledLiveData((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIp1(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIp1, int fieldId) {
        // LiveData changes arrive with field id 0, so only that id marks ip1 dirty; any other id
        // is left alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIp2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIp2, int fieldId) {
        // Same rule for ip2, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIp3(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIp3, int fieldId) {
        // Same rule for ip3, marking bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIp4(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIp4, int fieldId) {
        // Same rule for ip4, marking bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectEnabledLiveData(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelConnectEnabledLiveData, int fieldId) {
        // Same rule for connectEnabledLiveData, marking bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A change that arrives while the
        // views are being written sets fresh bits and is caught by the next rebind rather than
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIp1GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIp3 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIp4 = null;
        // The view model is read once. If it is null, every value stays null, so the fields are
        // cleared and the button is disabled.
        com.brivator.arkade.ui.screens.link.connect.LinkConnectViewModel viewModel = mViewModel;
        java.lang.String viewModelIp3GetValue = null;
        java.lang.String viewModelIp2GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIp1 = null;
        java.lang.Boolean viewModelConnectEnabledLiveDataGetValue = null;
        boolean connectEnabled = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIp2 = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelConnectEnabledLiveData = null;
        java.lang.String viewModelIp4GetValue = null;

        // 0x7f covers all seven flags, and each mask below is the field's own bit plus 0x20 (new
        // view model) and 0x40 (full rebind). For example, a change to ip3 alone gives dirtyFlags
        // 0x04, which matches only 0x64, so just etIp3 is read and set.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ip1
                        viewModelIp1 = viewModel.getIp1();
                    }
                    // Registering again moves the slot-0 observer onto whichever LiveData the
                    // current view model returns and drops the old one; passing null only removes
                    // it.
                    updateLiveDataRegistration(0, viewModelIp1);


                    if (viewModelIp1 != null) {
                        // read viewModel.ip1.getValue()
                        viewModelIp1GetValue = viewModelIp1.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ip2
                        viewModelIp2 = viewModel.getIp2();
                    }
                    updateLiveDataRegistration(1, viewModelIp2);


                    if (viewModelIp2 != null) {
                        // read viewModel.ip2.getValue()
                        viewModelIp2GetValue = viewModelIp2.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ip3
                        viewModelIp3 = viewModel.getIp3();
                    }
                    updateLiveDataRegistration(2, viewModelIp3);


                    if (viewModelIp3 != null) {
                        // read viewModel.ip3.getValue()
                        viewModelIp3GetValue = viewModelIp3.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ip4
                        viewModelIp4 = viewModel.getIp4();
                    }
                    updateLiveDataRegistration(3, viewModelIp4);


                    if (viewModelIp4 != null) {
                        // read viewModel.ip4.getValue()
                        viewModelIp4GetValue = viewModelIp4.getValue();
                    }
            }
            // safeUnbox turns a missing Boolean into false, so the button stays disabled until
            // connectEnabledLiveData holds true.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectEnabledLiveData
                        viewModelConnectEnabledLiveData = viewModel.getConnectEnabledLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelConnectEnabledLiveData);


                    if (viewModelConnectEnabledLiveData != null) {
                        // read viewModel.connectEnabledLiveData.getValue()
                        viewModelConnectEnabledLiveDataGetValue = viewModelConnectEnabledLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.connectEnabledLiveData.getValue())
                    connectEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConnectEnabledLiveDataGetValue);
            }
        }
        // The button state is written only when flag 0x10, 0x20 or 0x40 is set, which is exactly
        // when connectEnabled was computed above.
        if ((dirtyFlags & 0x70L) != 0) {

            this.btContinue.setEnabled(connectEnabled);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIp1, viewModelIp1GetValue);
        }
        // The four text watchers are attached only on a full rebind, not when a value or the view
        // model changes. The listeners read mViewModel at edit time, so a later setViewModel needs
        // no new watchers.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIp1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIp1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIp2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIp2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIp3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIp3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIp4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIp4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIp2, viewModelIp2GetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIp3, viewModelIp3GetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIp4, viewModelIp4GetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ip1
        flag 1 (0x2L): viewModel.ip2
        flag 2 (0x4L): viewModel.ip3
        flag 3 (0x8L): viewModel.ip4
        flag 4 (0x10L): viewModel.connectEnabledLiveData
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
