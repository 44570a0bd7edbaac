/*
 * Keeps the capture-cursor and mute-audio switches and the bitrate seek bar in step with three
 * LiveData held by LinkSettingsViewModel. A dirty bitmask drives the updates: bits 0x1, 0x2 and
 * 0x4 stand for the three LiveData, 0x8 for a replaced view model, and 0x10 for a full refresh. A
 * LiveData change arrives through onFieldChange, and setViewModel sets 0x8; each then requests a
 * rebind. executeBindings takes and clears the mask under the lock, re-reads and re-registers each
 * affected LiveData, and pushes the values into the views. Toggling a switch runs an inverse
 * listener that writes the new checked state back into its MutableLiveData, while the seek bar is
 * only written to.
 */
package com.brivator.arkade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;

public class FragmentLinkSettingsBindingImpl extends FragmentLinkSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 1 to 3 are absent here; they belong to the two switches and sbBitrate, the bound
        // views that mapBindings finds by their layout tags.
        sViewsWithIds.put(R.id.rootView, 4);
        sViewsWithIds.put(R.id.ivConnected, 5);
        sViewsWithIds.put(R.id.ivScan, 6);
        sViewsWithIds.put(R.id.tvIp, 7);
        sViewsWithIds.put(R.id.tvDisconnect, 8);
        sViewsWithIds.put(R.id.btStart, 9);
        sViewsWithIds.put(R.id.clResolution, 10);
        sViewsWithIds.put(R.id.tvScreenResolution, 11);
        sViewsWithIds.put(R.id.tvScreenResolutionValue, 12);
        sViewsWithIds.put(R.id.clFPSRate, 13);
        sViewsWithIds.put(R.id.tvFPSRate, 14);
        sViewsWithIds.put(R.id.tvFPSRateConfig, 15);
        sViewsWithIds.put(R.id.tvBitrateLabel, 16);
        sViewsWithIds.put(R.id.tvBitrateValue, 17);
        sViewsWithIds.put(R.id.tvCompressionLabel, 18);
        sViewsWithIds.put(R.id.tvCompressionValue, 19);
        sViewsWithIds.put(R.id.sbCompression, 20);
        sViewsWithIds.put(R.id.warningView, 21);
        sViewsWithIds.put(R.id.imWarning, 22);
        sViewsWithIds.put(R.id.tvWarning, 23);
        sViewsWithIds.put(R.id.ivWarningClose, 24);
        sViewsWithIds.put(R.id.updateBlasterView, 25);
        sViewsWithIds.put(R.id.imWarningBlasterUpdate, 26);
        sViewsWithIds.put(R.id.tvWarningBlasterUpdate, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener captureCursorSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when captureCursorSwitch changes its checked state and copies the new state into
        // captureCursorLiveData. If the view model or the LiveData is null, it does nothing.
        @Override
        public void onChange() {
            // Inverse of viewModel.captureCursorLiveData.getValue()
            //         is viewModel.captureCursorLiveData.setValue((callbackArg_0))
            boolean callbackArg_0 = captureCursorSwitch.isChecked();
            // localize variables for thread safety
            // callbackArg_0
            boolean callbackArg_0_1 = false;
            // viewModel.captureCursorLiveData
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCaptureCursorLiveData1 = null;
            // viewModel
            com.brivator.arkade.ui.screens.link.settings.LinkSettingsViewModel viewModel = mViewModel;

            callbackArg_0_1 = callbackArg_0;

            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.captureCursorLiveData != null
            boolean viewModelCaptureCursorLiveDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCaptureCursorLiveData1 = viewModel.getCaptureCursorLiveData();

                viewModelCaptureCursorLiveDataJavaLangObjectNull = (viewModelCaptureCursorLiveData1) != (null);
                if (viewModelCaptureCursorLiveDataJavaLangObjectNull) {

                    // This setValue fires the registered observer, which sets bit 0x2 and leads to
                    // a rebind that writes the same value back into the switch.
                    viewModelCaptureCursorLiveData1.setValue(((boolean) (callbackArg_0_1)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener muteAudioSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirror of the capture-cursor listener: it copies muteAudioSwitch's checked state into
        // muteAudioLiveData and skips the write when the view model or the LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.muteAudioLiveData.getValue()
            //         is viewModel.muteAudioLiveData.setValue((callbackArg_0))
            boolean callbackArg_0 = muteAudioSwitch.isChecked();
            // localize variables for thread safety
            // callbackArg_0
            boolean callbackArg_0_1 = false;
            // viewModel.muteAudioLiveData
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMuteAudioLiveData1 = null;
            // viewModel
            com.brivator.arkade.ui.screens.link.settings.LinkSettingsViewModel viewModel = mViewModel;

            callbackArg_0_1 = callbackArg_0;

            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.muteAudioLiveData != null
            boolean viewModelMuteAudioLiveDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMuteAudioLiveData1 = viewModel.getMuteAudioLiveData();

                viewModelMuteAudioLiveDataJavaLangObjectNull = (viewModelMuteAudioLiveData1) != (null);
                if (viewModelMuteAudioLiveDataJavaLangObjectNull) {

                    viewModelMuteAudioLiveData1.setValue(((boolean) (callbackArg_0_1)));
                }
            }
        }
    };

    public FragmentLinkSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the root at 0, the three tagged views at 1 to 3, and the ids at 4 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentLinkSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three watched fields, matching onFieldChange's indexes: 0 for bitrate, 1 for capture
        // cursor, 2 for mute audio.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[9]
            , (android.widget.Switch) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.Switch) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.SeekBar) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            );
        // The tags of the bound views and the root are cleared once mapBindings has used them.
        this.captureCursorSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.muteAudioSwitch.setTag(null);
        this.sbBitrate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside each of the masks 0x19, 0x1a and 0x1c, and is also the only
                // bit that attaches the switch listeners. For example, 0x10 & 0x19 = 0x10, which
                // is non-zero, so bitrate is read.
                mDirtyFlags = 0x10L;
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
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.brivator.arkade.ui.screens.link.settings.LinkSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivator.arkade.ui.screens.link.settings.LinkSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any LiveData bits already pending. Bit 0x8 is part of all three read masks,
            // so the new model's LiveData are all re-read, but the listener block (0x10) is
            // skipped.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that property id 2, the view model, changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration. A true result tells
        // the base class the change matters, and the base then schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBitrateProgressLiveData((com.brivator.arkade.utils.live_data.SharedPreferenceLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCaptureCursorLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMuteAudioLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBitrateProgressLiveData(com.brivator.arkade.utils.live_data.SharedPreferenceLiveData<java.lang.Integer> ViewModelBitrateProgressLiveData, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks bitrate dirty; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaptureCursorLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCaptureCursorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMuteAudioLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMuteAudioLiveData, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the mask under the lock lets changes during this pass set bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCaptureCursorLiveDataGetValue = false;
        com.brivator.arkade.ui.screens.link.settings.LinkSettingsViewModel viewModel = mViewModel;
        boolean viewModelMuteAudioLiveDataGetValue = false;
        int viewModelBitrateProgressLiveDataGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCaptureCursorLiveData = null;
        com.brivator.arkade.utils.live_data.SharedPreferenceLiveData<java.lang.Integer> viewModelBitrateProgressLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMuteAudioLiveData = null;

        // 0x1f covers all five bits; with none of them set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 is 0x1 (bitrate) plus 0x8 (model) plus 0x10 (full refresh). If only mute
                // changed, the mask is 0x4, and 0x4 & 0x19 = 0, so bitrate is neither re-read nor
                // re-registered.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.bitrateProgressLiveData
                            viewModelBitrateProgressLiveData = viewModel.getBitrateProgressLiveData();
                        }
                        // Moves observer slot 0 to the current LiveData. It runs even when the
                        // model is null, so the previous model's LiveData stops triggering
                        // updates.
                        updateLiveDataRegistration(0, viewModelBitrateProgressLiveData);

                        if (viewModelBitrateProgressLiveData != null) {
                            // read viewModel.bitrateProgressLiveData.getValue()
                            viewModelBitrateProgressLiveDataGetValue = safeUnbox(viewModelBitrateProgressLiveData.getValue());
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.captureCursorLiveData
                            viewModelCaptureCursorLiveData = viewModel.getCaptureCursorLiveData();
                        }
                        // Moves observer slot 1, the same way as slot 0 above.
                        updateLiveDataRegistration(1, viewModelCaptureCursorLiveData);

                        if (viewModelCaptureCursorLiveData != null) {
                            // read viewModel.captureCursorLiveData.getValue()
                            viewModelCaptureCursorLiveDataGetValue = safeUnbox(viewModelCaptureCursorLiveData.getValue());
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.muteAudioLiveData
                            viewModelMuteAudioLiveData = viewModel.getMuteAudioLiveData();
                        }
                        // Moves observer slot 2, the same way as slots 0 and 1.
                        updateLiveDataRegistration(2, viewModelMuteAudioLiveData);

                        if (viewModelMuteAudioLiveData != null) {
                            // read viewModel.muteAudioLiveData.getValue()
                            viewModelMuteAudioLiveDataGetValue = safeUnbox(viewModelMuteAudioLiveData.getValue());
                        }
                }
        }
        // Runs when the capture-cursor bit, the model bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.captureCursorSwitch, viewModelCaptureCursorLiveDataGetValue);
        }
        // Listeners are attached only on a full refresh. They read mViewModel each time they fire,
        // so a later setViewModel does not need to reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            // No plain OnCheckedChangeListener is added; only the inverse listener receives check
            // changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.captureCursorSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, (androidx.databinding.InverseBindingListener)captureCursorSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.muteAudioSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, (androidx.databinding.InverseBindingListener)muteAudioSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Pushes the mute value read above, under mask 0x1c.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.muteAudioSwitch, viewModelMuteAudioLiveDataGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Pushes the value read under mask 0x19. For example, a stored Integer of 40 sets the
            // bar to 40, and null gives 0.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbBitrate, viewModelBitrateProgressLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bitrateProgressLiveData
        flag 1 (0x2L): viewModel.captureCursorLiveData
        flag 2 (0x4L): viewModel.muteAudioLiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
