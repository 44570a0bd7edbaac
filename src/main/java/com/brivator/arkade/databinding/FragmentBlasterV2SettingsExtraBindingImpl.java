/*
 * Connects the extra blaster settings layout to a BlasterV2SettingsExtraViewModel. Four LiveData
 * values from the model drive a haptic switch and three seek bars; the other mapped views are only
 * exposed as fields. A LiveData change comes in through onFieldChange, which sets one bit in
 * mDirtyFlags, while setViewModel and invalidateAll set wider bits and request a rebind.
 * executeBindings then takes and clears the flags, re-reads only the values whose bits are set,
 * re-registers their observers and writes the results into the views. Every flag read or update
 * inside the methods happens under a lock on the binding itself, so marking and draining never
 * interleave.
 */
package com.brivator.arkade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;

public class FragmentBlasterV2SettingsExtraBindingImpl extends FragmentBlasterV2SettingsExtraBinding {

    /**
     * Null because mapBindings is given no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array built by mapBindings; these entries
        // cover slots 5 to 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivConnected, 5);
        sViewsWithIds.put(R.id.ivScan, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.tvUnPair, 8);
        sViewsWithIds.put(R.id.flCalibration, 9);
        sViewsWithIds.put(R.id.radioGroupSensitivityType, 10);
        sViewsWithIds.put(R.id.radioButtonSensitivityType0, 11);
        sViewsWithIds.put(R.id.radioButtonSensitivityType1, 12);
        sViewsWithIds.put(R.id.radioButtonSensitivityType2, 13);
        sViewsWithIds.put(R.id.radioButtonSensitivityType3, 14);
        sViewsWithIds.put(R.id.radioGroupSensitivityJoystickFunction, 15);
        sViewsWithIds.put(R.id.radioButtonSensitivityJoystickFunction0, 16);
        sViewsWithIds.put(R.id.radioButtonSensitivityJoystickFunction1, 17);
        sViewsWithIds.put(R.id.radioButtonSensitivityJoystickFunction2, 18);
        sViewsWithIds.put(R.id.radioButtonSensitivityJoystickFunction3, 19);
        sViewsWithIds.put(R.id.sbgSensitivityMode, 20);
        sViewsWithIds.put(R.id.sbGyroscope, 21);
        sViewsWithIds.put(R.id.sbJoystickThreshold, 22);
        sViewsWithIds.put(R.id.btSaveChanges, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBlasterV2SettingsExtraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 24 slots, indexed as in
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentBlasterV2SettingsExtraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer slots, matching local field ids 0 to 3 in onFieldChange
        // and updateLiveDataRegistration. The casts follow the superclass parameter order, not
        // slot order.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[23]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.RadioGroup) bindings[10]
            , (com.brivator.arkade.view.SeekBarWithEditText) bindings[21]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.SeekBar) bindings[2]
            , (com.brivator.arkade.view.SeekBarWithEditText) bindings[22]
            , (android.widget.SeekBar) bindings[4]
            , (com.addisonelliott.segmentedbutton.SegmentedButtonGroup) bindings[20]
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the root LinearLayout, which has no public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 to 4 are not in the id table. They are the four views executeBindings writes to,
        // and their tags are cleared once mapping is done.
        this.sbHealth.setTag(null);
        this.sbJoystick.setTag(null);
        this.sbLogoButton.setTag(null);
        this.switchHapticFeedback.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Runs last so the first binding pass only starts after every view field is assigned.
        invalidateAll();
    }

    /**
     * Sets only bit 0x20. Every mask in executeBindings includes that bit, so the next pass
     * re-reads all four values. Assigning instead of OR-ing drops other pending bits, and 0x20
     * already covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set; executeBindings clears them all at the start of a pass.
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
     * Only variable id 2, the one this binding treats as its view model, is accepted. Any other id
     * returns false and changes nothing, and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.brivator.arkade.ui.screens.blaster.settings_v2_extra.BlasterV2SettingsExtraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivator.arkade.ui.screens.blaster.settings_v2_extra.BlasterV2SettingsExtraViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four value masks, so a new model, or null, refreshes the switch
            // and all three seek bars.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners on this binding that property id 2 changed before the rebind is
        // queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 haptic feedback, 1 health, 2
     * logo button, 3 joystick. Any other slot returns false, meaning nothing was marked dirty.
     */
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
        }
        return false;
    }
    /**
     * Each of the four handlers acts only when fieldId is 0, setting its own single bit. For
     * example, a health change sets 0x2, which matches only the 0x32 mask, so only sbHealth is
     * rewritten.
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

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside one lock. A change arriving during the pass then
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLdHapticFeedbackGetValue = null;
        int viewModelLdHealthGetValueInt = 0;
        int viewModelLdLogoButtonGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLdHapticFeedback = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLdHealth = null;
        com.brivator.arkade.ui.screens.blaster.settings_v2_extra.BlasterV2SettingsExtraViewModel viewModel = mViewModel;
        java.lang.Integer viewModelLdLogoButtonGetValue = null;
        int viewModelLdJoystickGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLdLogoButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLdJoystick = null;
        java.lang.Integer viewModelLdHealthGetValue = null;
        java.lang.Integer viewModelLdJoystickGetValue = null;
        boolean viewModelLdHapticFeedbackGetValueBoolean = false;

        // 0x3f covers all six flag bits, so with no bit set nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 combines the haptic bit 0x1 with the view model bit 0x10 and the invalidate bit
            // 0x20. The masks 0x32, 0x34 and 0x38 do the same for health, logo button and
            // joystick.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ldHapticFeedback
                    viewModelLdHapticFeedback = viewModel.getLdHapticFeedback();
                }
                // Points observer slot 0 at the model's current LiveData, or at nothing when the
                // model is null, so later changes come back through onFieldChange.
                updateLiveDataRegistration(0, viewModelLdHapticFeedback);


                // With a null model or LiveData the boxed value stays null, and safeUnbox turns
                // that into false, so the switch is shown unchecked.
                if (viewModelLdHapticFeedback != null) {
                    // read viewModel.ldHapticFeedback.getValue()
                    viewModelLdHapticFeedbackGetValue = viewModelLdHapticFeedback.getValue();
                }


                // read safeUnbox(viewModel.ldHapticFeedback.getValue())
                viewModelLdHapticFeedbackGetValueBoolean = ViewDataBinding.safeUnbox(viewModelLdHapticFeedbackGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ldHealth
                    viewModelLdHealth = viewModel.getLdHealth();
                }
                updateLiveDataRegistration(1, viewModelLdHealth);


                // A null model, LiveData or value reaches safeUnbox as null and becomes progress 0
                // on sbHealth; the logo button and joystick blocks behave the same way.
                if (viewModelLdHealth != null) {
                    // read viewModel.ldHealth.getValue()
                    viewModelLdHealthGetValue = viewModelLdHealth.getValue();
                }


                // read safeUnbox(viewModel.ldHealth.getValue())
                viewModelLdHealthGetValueInt = ViewDataBinding.safeUnbox(viewModelLdHealthGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ldLogoButton
                    viewModelLdLogoButton = viewModel.getLdLogoButton();
                }
                updateLiveDataRegistration(2, viewModelLdLogoButton);


                if (viewModelLdLogoButton != null) {
                    // read viewModel.ldLogoButton.getValue()
                    viewModelLdLogoButtonGetValue = viewModelLdLogoButton.getValue();
                }


                // read safeUnbox(viewModel.ldLogoButton.getValue())
                viewModelLdLogoButtonGetValueInt = ViewDataBinding.safeUnbox(viewModelLdLogoButtonGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ldJoystick
                    viewModelLdJoystick = viewModel.getLdJoystick();
                }
                updateLiveDataRegistration(3, viewModelLdJoystick);


                if (viewModelLdJoystick != null) {
                    // read viewModel.ldJoystick.getValue()
                    viewModelLdJoystickGetValue = viewModelLdJoystick.getValue();
                }


                // read safeUnbox(viewModel.ldJoystick.getValue())
                viewModelLdJoystickGetValueInt = ViewDataBinding.safeUnbox(viewModelLdJoystickGetValue);
            }
        }
        // View writes happen only after all reads and use the same masks, so flags of 0x8 alone
        // update just sbJoystick.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbHealth, viewModelLdHealthGetValueInt);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbJoystick, viewModelLdJoystickGetValueInt);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbLogoButton, viewModelLdLogoButtonGetValueInt);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Sets the haptic switch from the unboxed value read above whenever its bit, the model
            // bit or the invalidate bit was set.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchHapticFeedback, viewModelLdHapticFeedbackGetValueBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ldHapticFeedback
        flag 1 (0x2L): viewModel.ldHealth
        flag 2 (0x4L): viewModel.ldLogoButton
        flag 3 (0x8L): viewModel.ldJoystick
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
