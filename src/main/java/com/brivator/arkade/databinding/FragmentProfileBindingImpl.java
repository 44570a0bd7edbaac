/*
 * Binds ProfileViewModel's ldDetectLocation and ldHolderState LiveData to the profile layout: the
 * switch is bound in both directions and the placeholder holder in one. Dirty bits in mDirtyFlags
 * record what changed: 0x1 for ldDetectLocation, 0x2 for ldHolderState, 0x4 for a new view model
 * and 0x8 for a full invalidation. setViewModel, the LiveData callbacks routed through
 * onFieldChange, and invalidateAll set bits and ask for a rebind. executeBindings then takes and
 * clears the bits and refreshes only the views whose masks they hit. Toggling the switch runs the
 * inverse listener, which writes the new state back into ldDetectLocation.
 */
package com.brivator.arkade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.account.profile.ProfileViewModel;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its index in the bindings array built by mapBindings. Indices 0, 1 and 2
   * are not listed here; the constructor's casts show they are the root, swDetectCountry and
   * holder.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.clContent, 3);
    sViewsWithIds.put(R.id.clHolder, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
    sViewsWithIds.put(R.id.lavHolder, 6);
    sViewsWithIds.put(R.id.tvConnect, 7);
    sViewsWithIds.put(R.id.svContent, 8);
    sViewsWithIds.put(R.id.clUser, 9);
    sViewsWithIds.put(R.id.flAvatar, 10);
    sViewsWithIds.put(R.id.ivAvatar, 11);
    sViewsWithIds.put(R.id.llName, 12);
    sViewsWithIds.put(R.id.tvName, 13);
    sViewsWithIds.put(R.id.tvEmail, 14);
    sViewsWithIds.put(R.id.ivArrow, 15);
    sViewsWithIds.put(R.id.clDetectCountry, 16);
    sViewsWithIds.put(R.id.tvDetectCountryLabel, 17);
    sViewsWithIds.put(R.id.dvDetectCountry, 18);
    sViewsWithIds.put(R.id.clCountry, 19);
    sViewsWithIds.put(R.id.tvCountryLabel, 20);
    sViewsWithIds.put(R.id.tvCountry, 21);
    sViewsWithIds.put(R.id.dvCountry, 22);
    sViewsWithIds.put(R.id.clGender, 23);
    sViewsWithIds.put(R.id.tvGenderLabel, 24);
    sViewsWithIds.put(R.id.tvGender, 25);
    sViewsWithIds.put(R.id.dvBorn, 26);
    sViewsWithIds.put(R.id.clBorn, 27);
    sViewsWithIds.put(R.id.tvBornLabel, 28);
    sViewsWithIds.put(R.id.tvBorn, 29);
  }
  /**
   * Root ConstraintLayout, used here only to clear its tag; no field of the parent type refers to
   * it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Runs when the switch's checked state changes, through the listener attached in the first
   * binding pass. It copies isChecked into ldDetectLocation, and drops the value when there is no
   * view model or no LiveData.
   */
  private InverseBindingListener swDetectCountryandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.ldDetectLocation.getValue()
      boolean ldDetectLocationGetValueNN = swDetectCountry.isChecked();
      // viewModel
      ProfileViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelLdDetectLocationJavaLangObjectNull = false;
      // viewModel.ldDetectLocation
      MutableLiveData<Boolean> viewModelLdDetectLocation = null;

      viewModelLdDetectLocationJavaLangObjectNull = (viewModel) != (null);
      if (viewModelLdDetectLocationJavaLangObjectNull) {

        viewModelLdDetectLocation = viewModel.getLdDetectLocation();
        boolean viewModelLdDetectLocationJavaLangObjectNull2 = false;

        viewModelLdDetectLocationJavaLangObjectNull2 = (viewModelLdDetectLocation) != (null);
        if (viewModelLdDetectLocationJavaLangObjectNull2) {

          // LiveData.setValue must run on the main thread, which holds for a view callback. When
          // the binding observes this LiveData, the new value returns through onFieldChange on
          // slot 0 and a rebind writes the same state back to the switch.
          viewModelLdDetectLocation.setValue(((boolean) (ldDetectLocationGetValueNN)));
        }
      }
    }
  };
  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8, so the
   * first pass also runs the one-time setup.
   */
  private long mDirtyFlags = -1L;

  public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 30 is the size of the bindings array, one slot for each index from 0 to 29.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of LiveData slots: slot 0 holds ldDetectLocation and slot 1 holds
    // ldHolderState, matching updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (com.brivator.arkade.view.ArkadeItemDividerView) bindings[26]
        , (com.brivator.arkade.view.ArkadeItemDividerView) bindings[22]
        , (com.brivator.arkade.view.ArkadeItemDividerView) bindings[18]
        , (android.widget.FrameLayout) bindings[10]
        , (com.brivator.arkade.view.PlaceHolderView) bindings[2]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[11]
        , (com.airbnb.lottie.LottieAnimationView) bindings[6]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.ScrollView) bindings[8]
        , (android.widget.Switch) bindings[1]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[5]
        );
    // Tags on the bound views are cleared after mapping; setRootTag then ties the root view to
    // this binding.
    this.holder.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.swDetectCountry.setTag(null);
    setRootTag(root);
    // Sets 0x8 and requests the first pass, so the holder container, the switch listener and both
    // LiveData reads are in place before anything else changes them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags instead of OR-ing into them. That is enough because 0x8 falls inside
      // both 0xd and 0xe, so one full pass refreshes every bound view.
      mDirtyFlags = 0x8L;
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
    // Returns false for any id but 2, so the caller can tell that the variable is not part of this
    // layout.
    boolean variableSet = true;
    // 2 is the id of the "viewModel" variable
    if (2 == variableId) {
      setViewModel((com.brivator.arkade.ui.screens.account.profile.ProfileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.brivator.arkade.ui.screens.account.profile.ProfileViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 makes the next executeBindings read both LiveData fields from the new view model
      // and move their observer registrations to it. With a null view model both registrations are
      // dropped, the switch gets false and the holder gets null.
      mDirtyFlags |= 0x4L;
    }
    // Tells callbacks on this binding that property 2, the view model, has changed.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration; any other slot returns false
    // and schedules nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLdDetectLocation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelLdHolderState((androidx.lifecycle.MutableLiveData<com.brivator.arkade.view.PlaceHolderView.HolderState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLdDetectLocation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLdDetectLocation, int fieldId) {
    // fieldId 0 is the only id acted on; returning true makes the base class request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x1 falls only inside mask 0xd, so this change refreshes the switch alone.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLdHolderState(androidx.lifecycle.MutableLiveData<com.brivator.arkade.view.PlaceHolderView.HolderState> ViewModelLdHolderState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x2 falls only inside mask 0xe, so this change refreshes the holder alone.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags under the same lock the setters use, so a change arriving
      // during this pass sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelLdDetectLocationGetValueNN = false;
    com.brivator.arkade.view.PlaceHolderView.HolderState viewModelLdHolderStateGetValueNN = null;
    androidx.lifecycle.MutableLiveData<com.brivator.arkade.view.PlaceHolderView.HolderState> viewModelLdHolderState = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLdDetectLocation = null;
    com.brivator.arkade.ui.screens.account.profile.ProfileViewModel viewModel = mViewModel;

    if ((0xfL & dirtyFlags) != 0) {
      // 0xd is 0x1, 0x4 and 0x8 together. After setViewModel the flags are 0x4, and 0x4 & 0xd =
      // 0x4, so ldDetectLocation is read again. After only a ldHolderState change the flags are
      // 0x2, and 0x2 & 0xd = 0, so this branch is skipped.
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.ldDetectLocation
          viewModelLdDetectLocation = viewModel.getLdDetectLocation();
        }
        // Registration runs even with null, which drops any observer left on the previous view
        // model's LiveData.
        updateLiveDataRegistration(0, viewModelLdDetectLocation);


        // safeUnbox turns a null Boolean into false, so an unset ldDetectLocation leaves the
        // switch unchecked.
        if (viewModelLdDetectLocation != null) {
          // read viewModel.ldDetectLocation.getValue()
          viewModelLdDetectLocationGetValueNN = ViewDataBinding.safeUnbox(viewModelLdDetectLocation.getValue());
        }
      }
      // 0xe is 0x2, 0x4 and 0x8 together, the counterpart of 0xd for the holder state. The state
      // stays null when the view model, the LiveData or its value is missing.
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.ldHolderState
          viewModelLdHolderState = viewModel.getLdHolderState();
        }
        updateLiveDataRegistration(1, viewModelLdHolderState);


        if (viewModelLdHolderState != null) {
          // read viewModel.ldHolderState.getValue()
          viewModelLdHolderStateGetValueNN = viewModelLdHolderState.getValue();
        }
      }
    }
    // Only a full invalidation sets 0x8, so the holder's content container and the switch listener
    // are attached once per invalidateAll, not on every data change.
    if ((dirtyFlags & 0x8L) != 0) {

      com.brivator.arkade.utils.binding_adapter.PlaceHolderViewBindingAdapterKt.bindDataContainer(this.holder, this.clContent);
      // No plain OnCheckedChangeListener is passed, only the inverse listener, and that listener
      // is what writes the switch state back to ldDetectLocation.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swDetectCountry, (android.widget.CompoundButton.OnCheckedChangeListener)null, swDetectCountryandroidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // May pass null when there is no view model, no LiveData or no value yet.
      com.brivator.arkade.utils.binding_adapter.PlaceHolderViewBindingAdapterKt.bindProgress(this.holder, viewModelLdHolderStateGetValueNN);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swDetectCountry, viewModelLdDetectLocationGetValueNN);
    }
  }
}
