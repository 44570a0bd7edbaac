/*
 * Connects the stream-settings view model to its layout in both directions. Two radio buttons and
 * a switch show three Boolean LiveData values from the view model, and a user toggle writes the
 * new checked state back. A 64-bit dirty mask records what changed. Bits 0–2 stand for the three
 * LiveData, bit 3 for the view model itself, and bit 4 for a full invalidate. setViewModel and the
 * LiveData callbacks set bits and request a rebind. executeBindings takes and clears the mask
 * under a lock, re-reads and re-observes only the affected LiveData, then sets the checked states.
 */
package com.brivator.arkade.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;

public class ActivityStreamSettingsBindingImpl extends ActivityStreamSettingsBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array that mapBindings fills. Slot 0 is
        // the root. Slots 1–3 are the two radio buttons and the switch; they are found by their
        // binding tags, so they are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.svContent, 5);
        sViewsWithIds.put(R.id.clGame, 6);
        sViewsWithIds.put(R.id.cvGame, 7);
        sViewsWithIds.put(R.id.ivAddGame, 8);
        sViewsWithIds.put(R.id.ivGameIcon, 9);
        sViewsWithIds.put(R.id.tvGameName, 10);
        sViewsWithIds.put(R.id.ivRemove, 11);
        sViewsWithIds.put(R.id.clYoutubeHolder, 12);
        sViewsWithIds.put(R.id.ivYoutubeAvatarHolder, 13);
        sViewsWithIds.put(R.id.ivIconYoutube, 14);
        sViewsWithIds.put(R.id.clYoutube, 15);
        sViewsWithIds.put(R.id.ivYoutubeAvatar, 16);
        sViewsWithIds.put(R.id.ivIconYoutubeSmall, 17);
        sViewsWithIds.put(R.id.tvYoutubeName, 18);
        sViewsWithIds.put(R.id.ivYoutubeLogout, 19);
        sViewsWithIds.put(R.id.clTwitchHolder, 20);
        sViewsWithIds.put(R.id.ivTwitchAvatarHolder, 21);
        sViewsWithIds.put(R.id.ivIconTwitch, 22);
        sViewsWithIds.put(R.id.clTwitch, 23);
        sViewsWithIds.put(R.id.ivTwitchAvatar, 24);
        sViewsWithIds.put(R.id.ivIconTwitchSmall, 25);
        sViewsWithIds.put(R.id.tvTwitchName, 26);
        sViewsWithIds.put(R.id.ivTwitchLogout, 27);
        sViewsWithIds.put(R.id.clCamera, 28);
        sViewsWithIds.put(R.id.tvCamera, 29);
        sViewsWithIds.put(R.id.tvCameraConfig, 30);
        sViewsWithIds.put(R.id.clCameraSize, 31);
        sViewsWithIds.put(R.id.tvCameraSize, 32);
        sViewsWithIds.put(R.id.tvCameraSizeConfig, 33);
        sViewsWithIds.put(R.id.clVideoQuality, 34);
        sViewsWithIds.put(R.id.tvVideoQuality, 35);
        sViewsWithIds.put(R.id.tvVideoQualityConfig, 36);
        sViewsWithIds.put(R.id.clMicrophone, 37);
        sViewsWithIds.put(R.id.tvMicrophone, 38);
        sViewsWithIds.put(R.id.tvCheckDisplayInBackgroundSettings, 39);
        sViewsWithIds.put(R.id.btStream, 40);
    }
    /**
     * This is the root layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityStreamSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 41 covers slots 0 to 40, and 40 is the highest slot used (btStream). A
        // smaller length would make the cast for bindings[40] go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityStreamSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: LiveData registration ids 0, 1 and 2, the
        // same ids that onFieldChange switches on. The casts must follow the superclass
        // constructor's parameter order, not slot order; for example, rbTwitch is slot 2 but comes
        // before rbYoutube, which is slot 1.
        super(bindingComponent, root, 3
            , (Button) bindings[40]
            , (ConstraintLayout) bindings[28]
            , (ConstraintLayout) bindings[31]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[37]
            , (ConstraintLayout) bindings[23]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[34]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[12]
            , (CardView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[22]
            , (ImageView) bindings[25]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (ImageView) bindings[11]
            , (ImageView) bindings[24]
            , (ImageView) bindings[21]
            , (ImageView) bindings[27]
            , (ImageView) bindings[16]
            , (ImageView) bindings[13]
            , (ImageView) bindings[19]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[1]
            , (ScrollView) bindings[5]
            , (Switch) bindings[3]
            , (Toolbar) bindings[4]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[39]
            , (TextView) bindings[10]
            , (TextView) bindings[38]
            , (TextView) bindings[26]
            , (TextView) bindings[35]
            , (TextView) bindings[36]
            , (TextView) bindings[18]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that were used to find these views while the bindings were mapped.
        this.mboundView0.setTag(null);
        this.rbTwitch.setTag(null);
        this.rbYoutube.setTag(null);
        this.swMicrophone.setTag(null);
        // Links the root view to this binding, so that later bind or getBinding calls on the root
        // return this same object.
        setRootTag(root);
        // Sets bit 4, so the first executeBindings reads all three values and installs the inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 4 alone is enough because the masks 0x19, 0x1a and
                // 0x1c all contain 0x10, and the listener setup checks only 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means executeBindings still has work to do. Only executeBindings clears
            // the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id this binding uses for the view model, the same id passed to
        // notifyPropertyChanged in setViewModel. Any other id returns false and leaves the binding
        // unchanged. A wrong object type throws ClassCastException on the cast.
        if (2 == variableId) {
            setViewModel((com.brivator.arkade.ui.screens.stream.settings.StreamSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivator.arkade.ui.screens.stream.settings.StreamSettingsViewModel ViewModel) {
        // Bit 3 is in all three read masks. Replacing the model therefore re-fetches all three
        // LiveData and moves each observer onto the new instances.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies property-change callbacks registered on this binding that variable 2 changed,
        // before the rebind is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 for YouTube, 1 for the
        // microphone, 2 for Twitch. An unknown id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLdStreamYoutube((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLdStreamMicrophone((com.brivator.arkade.utils.live_data.SharedPreferenceLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLdStreamTwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLdStreamYoutube(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLdStreamYoutube, int fieldId) {
        // Only fieldId 0 marks the YouTube bit. Returning true tells the base class that a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLdStreamMicrophone(com.brivator.arkade.utils.live_data.SharedPreferenceLiveData<java.lang.Boolean> ViewModelLdStreamMicrophone, int fieldId) {
        // Same pattern as above, setting bit 1 (0x2) for the microphone LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLdStreamTwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLdStreamTwitch, int fieldId) {
        // Same pattern as above, setting bit 2 (0x4) for the Twitch LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared in one locked step. A change that arrives while views are
        // being set raises fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLdStreamYoutubeGetValue = null;
        java.lang.Boolean viewModelLdStreamMicrophoneGetValue = null;
        com.brivator.arkade.ui.screens.stream.settings.StreamSettingsViewModel viewModel = mViewModel;
        boolean viewModelLdStreamYoutubeGetValueBoolean = false;
        java.lang.Boolean viewModelLdStreamTwitchGetValue = null;
        boolean viewModelLdStreamMicrophoneGetValueBoolean = false;
        boolean viewModelLdStreamTwitchGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLdStreamYoutube = null;
        com.brivator.arkade.utils.live_data.SharedPreferenceLiveData<java.lang.Boolean> viewModelLdStreamMicrophone = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLdStreamTwitch = null;

        // 0x1f is bits 0–4. No bit set means nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is bits 0, 3 and 4: the YouTube value changed, the model was replaced, or
                // everything was invalidated. For example, after setViewModel alone the mask is
                // 0x8, and 0x8 & 0x19 is 0x8, so this branch runs.
                if((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ldStreamYoutube
                        viewModelLdStreamYoutube = viewModel.getLdStreamYoutube();
                    }
                    // With a null model this registers null under id 0. That drops any old
                    // observer, so the old LiveData no longer marks bit 0.
                    updateLiveDataRegistration(0, viewModelLdStreamYoutube);


                    // If the LiveData or its value is null, the Boolean stays null. safeUnbox
                    // turns that null into false, so the button shows as unchecked.
                    if (viewModelLdStreamYoutube != null) {
                        // read viewModel.ldStreamYoutube.getValue()
                        viewModelLdStreamYoutubeGetValue = viewModelLdStreamYoutube.getValue();
                    }


                    // read safeUnbox(viewModel.ldStreamYoutube.getValue())
                    viewModelLdStreamYoutubeGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLdStreamYoutubeGetValue);
                }
                // 0x1a is bits 1, 3 and 4: the microphone value changed, the model was replaced,
                // or a full invalidate happened.
                if((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ldStreamMicrophone
                        viewModelLdStreamMicrophone = viewModel.getLdStreamMicrophone();
                    }
                    // Registers the microphone LiveData under id 1, matching case 1 in
                    // onFieldChange.
                    updateLiveDataRegistration(1, viewModelLdStreamMicrophone);


                    if (viewModelLdStreamMicrophone != null) {
                        // read viewModel.ldStreamMicrophone.getValue()
                        viewModelLdStreamMicrophoneGetValue = viewModelLdStreamMicrophone.getValue();
                    }


                    // read safeUnbox(viewModel.ldStreamMicrophone.getValue())
                    viewModelLdStreamMicrophoneGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLdStreamMicrophoneGetValue);
                }
                // 0x1c is bits 2, 3 and 4, for the Twitch value.
                if((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ldStreamTwitch
                        viewModelLdStreamTwitch = viewModel.getLdStreamTwitch();
                    }
                    updateLiveDataRegistration(2, viewModelLdStreamTwitch);


                    if (viewModelLdStreamTwitch != null) {
                        // read viewModel.ldStreamTwitch.getValue()
                        viewModelLdStreamTwitchGetValue = viewModelLdStreamTwitch.getValue();
                    }


                    // read safeUnbox(viewModel.ldStreamTwitch.getValue())
                    viewModelLdStreamTwitchGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLdStreamTwitchGetValue);
                }
        }
        // The write masks match the read masks, so a widget is set only when its value was just
        // re-read. For example, a microphone-only change (0x2) leaves both radio buttons
        // untouched.
        if ((dirtyFlags & 0x1cL) != 0) {

            // The adapter sets the checked state only when it differs from the current one. This
            // stops the inverse listener's LiveData write from causing the same write again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbTwitch, viewModelLdStreamTwitchGetValueBoolean);
        }
        // Listeners are attached only on bit 4, which is the first bind or an invalidateAll. No
        // plain change listener is given; only the inverse listener that writes back is attached.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rbTwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, rbTwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rbYoutube, (android.widget.CompoundButton.OnCheckedChangeListener)null, rbYoutubeandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swMicrophone, (android.widget.CompoundButton.OnCheckedChangeListener)null, swMicrophoneandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbYoutube, viewModelLdStreamYoutubeGetValueBoolean);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swMicrophone, viewModelLdStreamMicrophoneGetValueBoolean);
        }
    }
    /**
     * Copies rbTwitch's checked state into the Twitch LiveData. Nothing is written if the model or
     * the LiveData is null. The write fires local field 2, sets bit 0x4 and rebinds, and the
     * rebind finds the state already matching. MutableLiveData.setValue must run on the main
     * thread, where checked-change callbacks run.
     */
    private InverseBindingListener rbTwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the checked state of rbTwitch back into viewModel.ldStreamTwitch
            java.lang.Boolean viewModelLdStreamTwitchSetValue = rbTwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ldStreamTwitch != null
            boolean viewModelLdStreamTwitchJavaLangObjectNull = false;
            // viewModel
            com.brivator.arkade.ui.screens.stream.settings.StreamSettingsViewModel viewModel = mViewModel;
            // viewModel.ldStreamTwitch
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLdStreamTwitch = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLdStreamTwitch = viewModel.getLdStreamTwitch();

                viewModelLdStreamTwitchJavaLangObjectNull = (viewModelLdStreamTwitch) != (null);
                if (viewModelLdStreamTwitchJavaLangObjectNull) {




                    viewModelLdStreamTwitch.setValue(((java.lang.Boolean) (viewModelLdStreamTwitchSetValue)));
                }
            }
        }
    };
    /**
     * Same write-back as for Twitch, from rbYoutube into the YouTube LiveData. A write here comes
     * back as bit 0x1.
     */
    private InverseBindingListener rbYoutubeandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the checked state of rbYoutube back into viewModel.ldStreamYoutube
            java.lang.Boolean viewModelLdStreamYoutubeSetValue = rbYoutube.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ldStreamYoutube != null
            boolean viewModelLdStreamYoutubeJavaLangObjectNull = false;
            // viewModel
            com.brivator.arkade.ui.screens.stream.settings.StreamSettingsViewModel viewModel = mViewModel;
            // viewModel.ldStreamYoutube
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLdStreamYoutube = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLdStreamYoutube = viewModel.getLdStreamYoutube();

                viewModelLdStreamYoutubeJavaLangObjectNull = (viewModelLdStreamYoutube) != (null);
                if (viewModelLdStreamYoutubeJavaLangObjectNull) {




                    viewModelLdStreamYoutube.setValue(((java.lang.Boolean) (viewModelLdStreamYoutubeSetValue)));
                }
            }
        }
    };
    /**
     * Writes swMicrophone's checked state into the LiveData from getLdStreamMicrophone. A write
     * here comes back through local field 1 as bit 0x2.
     */
    private InverseBindingListener swMicrophoneandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the checked state of swMicrophone back into viewModel.ldStreamMicrophone
            java.lang.Boolean viewModelLdStreamMicrophoneSetValue = swMicrophone.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ldStreamMicrophone != null
            boolean viewModelLdStreamMicrophoneJavaLangObjectNull = false;
            // viewModel.ldStreamMicrophone
            com.brivator.arkade.utils.live_data.SharedPreferenceLiveData<java.lang.Boolean> viewModelLdStreamMicrophone = null;
            // viewModel
            com.brivator.arkade.ui.screens.stream.settings.StreamSettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLdStreamMicrophone = viewModel.getLdStreamMicrophone();

                viewModelLdStreamMicrophoneJavaLangObjectNull = (viewModelLdStreamMicrophone) != (null);
                if (viewModelLdStreamMicrophoneJavaLangObjectNull) {




                    viewModelLdStreamMicrophone.setValue(((java.lang.Boolean) (viewModelLdStreamMicrophoneSetValue)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ldStreamYoutube
        flag 1 (0x2L): viewModel.ldStreamMicrophone
        flag 2 (0x4L): viewModel.ldStreamTwitch
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
