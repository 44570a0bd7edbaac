/*
 * Binds a settings screen's switch and four seek bars to five LiveData values of a
 * BlasterV2SettingsViewModel. A LiveData change or a view model swap sets a bit in mDirtyFlags,
 * through onFieldChange or setViewModel, and then a rebind is requested. executeBindings later
 * snapshots and clears those bits, re-reads only the affected LiveData, re-registers observers on
 * them and pushes the unboxed values into the views. invalidateAll sets one bit that makes every
 * value be re-read. Every access to the flags synchronizes on this, so change notices and a
 * binding pass can interleave without losing bits.
 */
package com.brivator.arkade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;

public class FragmentBlasterV2SettingsBindingImpl extends FragmentBlasterV2SettingsBinding {

    /**
     * No included layouts exist, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps unbound view ids to binding array slots 6–12. Slots 0–5 are the root, the switch and
     * the four seek bars, which mapBindings finds by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivConnected, 6);
        sViewsWithIds.put(R.id.ivScan, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.tvUnPair, 9);
        sViewsWithIds.put(R.id.flCalibration, 10);
        sViewsWithIds.put(R.id.sbgSensitivityMode, 11);
        sViewsWithIds.put(R.id.btSaveChanges, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBlasterV2SettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: one slot for each index 0–12 used by the static
        // map and the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBlasterV2SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count, matching LiveData ids 0–4 handled in onFieldChange. The
        // array slots are passed in the order the parent constructor expects its view fields.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.SeekBar) bindings[5]
            , (com.addisonelliott.segmentedbutton.SegmentedButtonGroup) bindings[11]
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings located these views through the tags the layout gives them, and clearing the
        // tags leaves them unset once binding has taken over.
        this.mboundView0.setTag(null);
        this.sbGyroscope.setTag(null);
        this.sbHealth.setTag(null);
        this.sbJoystick.setTag(null);
        this.sbLogoButton.setTag(null);
        this.switchHapticFeedback.setTag(null);
        // Links the root view back to this binding so later lookups on that view find it.
        setRootTag(root);
        // Schedules the first full pass. This also replaces the all-ones starting value of
        // mDirtyFlags with 0x40.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x40 alone. Every mask tested in executeBindings includes
     * 0x40, so this one bit refreshes all five views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.brivator.arkade.ui.screens.blaster.settings_v2.BlasterV2SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivator.arkade.ui.screens.blaster.settings_v2.BlasterV2SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLdHapticFeedback((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLdHealth((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelLdLogoButton((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelLdJoystick((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelLdGyroscope((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change a LiveData reports, sets the bit. Returning true
     * tells the base class to schedule a rebind, and the four handlers below follow the same
     * pattern with their own bits.
     */
    private boolean onChangeViewModelLdHapticFeedback(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLdHapticFeedback, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLdHealth(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLdHealth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLdLogoButton(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLdLogoButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLdJoystick(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLdJoystick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLdGyroscope(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLdGyroscope, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelLdHapticFeedbackGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLdHapticFeedback = null;
        java.lang.Integer viewModelLdHealthGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLdHealth = null;
        java.lang.Integer viewmodelLdGyroscopeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLdGyroscope = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLdJoystick = null;
        java.lang.Integer viewModelLdJoystickGet = null;
        int viewModelLdJoystickGetInt0 = 0;
        boolean viewModelLdHapticFeedbackGetBoolean = false;
        int viewModelLdHealthGetInt = 0;
        int viewmodelLdGyroscopeGetInt = 0;
        java.lang.Integer viewModelLdLogoButtonGet = null;
        int viewModelLdLogoButtonGetInt0 = 0;
        com.brivator.arkade.ui.screens.blaster.settings_v2.BlasterV2SettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLdLogoButton = null;

        // 0x7f covers all seven bits. Each inner mask is one LiveData bit plus 0x20 (view model
        // set) and 0x40 (invalidateAll), so 0x61 = 0x40|0x20|0x1.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                // With a null view model the LiveData stays null. The registration below then
                // drops any earlier observer, and safeUnbox turns the missing value into false.
                if (viewModel != null) {
                    // read ViewModel.ldHapticFeedback
                    viewModelLdHapticFeedback = viewModel.getLdHapticFeedback();
                }
                // Registering under local id 0 is what routes later changes of this LiveData into
                // onFieldChange case 0. The other blocks use ids 1–4 the same way.
                updateLiveDataRegistration(0, viewModelLdHapticFeedback);

                if (viewModelLdHapticFeedback != null) {
                    // read ViewModel.ldHapticFeedback.getValue()
                    viewmodelLdHapticFeedbackGet = viewModelLdHapticFeedback.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.ldHapticFeedback.getValue())
                viewModelLdHapticFeedbackGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLdHapticFeedbackGet);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.ldHealth
                    viewModelLdHealth = viewModel.getLdHealth();
                }
                updateLiveDataRegistration(1, viewModelLdHealth);

                if (viewModelLdHealth != null) {
                    // read ViewModel.ldHealth.getValue()
                    viewModelLdHealthGet = viewModelLdHealth.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.ldHealth.getValue())
                viewModelLdHealthGetInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLdHealthGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.ldGyroscope
                    viewModelLdGyroscope = viewModel.getLdGyroscope();
                }
                // Gyroscope uses local id 4 and bit 0x10, so its mask is 0x70 = 0x40|0x20|0x10,
                // even though it is checked before joystick.
                updateLiveDataRegistration(4, viewModelLdGyroscope);

                if (viewModelLdGyroscope != null) {
                    // read ViewModel.ldGyroscope.getValue()
                    viewmodelLdGyroscopeGet = viewModelLdGyroscope.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.ldGyroscope.getValue())
                viewmodelLdGyroscopeGetInt = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLdGyroscopeGet);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.ldJoystick
                    viewModelLdJoystick = viewModel.getLdJoystick();
                }
                updateLiveDataRegistration(3, viewModelLdJoystick);

                if (viewModelLdJoystick != null) {
                    // read ViewModel.ldJoystick.getValue()
                    viewModelLdJoystickGet = viewModelLdJoystick.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.ldJoystick.getValue())
                viewModelLdJoystickGetInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLdJoystickGet);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.ldLogoButton
                    viewModelLdLogoButton = viewModel.getLdLogoButton();
                }
                updateLiveDataRegistration(2, viewModelLdLogoButton);

                if (viewModelLdLogoButton != null) {
                    // read ViewModel.ldLogoButton.getValue()
                    viewModelLdLogoButtonGet = viewModelLdLogoButton.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.ldLogoButton.getValue())
                viewModelLdLogoButtonGetInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLdLogoButtonGet);
            }
        }
        // The view updates reuse the block masks, so a view is set only when its value was re-read
        // in this pass. A null value arrives as progress 0 or unchecked.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbGyroscope, viewmodelLdGyroscopeGetInt);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbHealth, viewModelLdHealthGetInt);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbJoystick, viewModelLdJoystickGetInt0);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbLogoButton, viewModelLdLogoButtonGetInt0);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchHapticFeedback, viewModelLdHapticFeedbackGetBoolean);
        }
    }
    /* Flag bitfields */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
