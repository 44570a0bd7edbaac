/*
 * Declares the abstract binding for the fragment_blaster_v2_settings_extra layout. It holds a
 * final reference to each view with an id, keeps the bound BlasterV2SettingsExtraViewModel and
 * offers static inflate and bind factories. The factories hand the layout id to ViewDataBinding,
 * which builds the concrete subclass, and that subclass fills the view fields through the
 * protected constructor and supplies setViewModel. Besides seek bars, a switch and a segmented
 * group, this layout has two radio groups of four buttons each and two SeekBarWithEditText
 * controls.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.blaster.settings_v2_extra.BlasterV2SettingsExtraViewModel;
import com.brivator.arkade.view.SeekBarWithEditText;

public abstract class FragmentBlasterV2SettingsExtraBinding extends ViewDataBinding {
  @NonNull
  public final Button btSaveChanges;

  @NonNull
  public final FrameLayout flCalibration;

  @NonNull
  public final ImageView ivConnected;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RadioButton radioButtonSensitivityJoystickFunction0;

  @NonNull
  public final RadioButton radioButtonSensitivityJoystickFunction1;

  @NonNull
  public final RadioButton radioButtonSensitivityJoystickFunction2;

  @NonNull
  public final RadioButton radioButtonSensitivityJoystickFunction3;

  @NonNull
  public final RadioButton radioButtonSensitivityType0;

  @NonNull
  public final RadioButton radioButtonSensitivityType1;

  @NonNull
  public final RadioButton radioButtonSensitivityType2;

  @NonNull
  public final RadioButton radioButtonSensitivityType3;

  @NonNull
  public final RadioGroup radioGroupSensitivityJoystickFunction;

  @NonNull
  public final RadioGroup radioGroupSensitivityType;

  /**
   * Unlike the plain SeekBar fields, sbGyroscope and sbJoystickThreshold use the app's
   * SeekBarWithEditText view type.
   */
  @NonNull
  public final SeekBarWithEditText sbGyroscope;

  @NonNull
  public final SeekBar sbHealth;

  @NonNull
  public final SeekBar sbJoystick;

  @NonNull
  public final SeekBarWithEditText sbJoystickThreshold;

  @NonNull
  public final SeekBar sbLogoButton;

  @NonNull
  public final SegmentedButtonGroup sbgSensitivityMode;

  @NonNull
  public final Switch switchHapticFeedback;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnPair;

  @Bindable
  protected BlasterV2SettingsExtraViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * Each view argument is stored as given, so a subclass must pass them in exactly this parameter
   * order.
   */
  protected FragmentBlasterV2SettingsExtraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btSaveChanges, FrameLayout flCalibration, ImageView ivConnected,
      ImageView ivScan, RadioButton radioButtonSensitivityJoystickFunction0,
      RadioButton radioButtonSensitivityJoystickFunction1,
      RadioButton radioButtonSensitivityJoystickFunction2,
      RadioButton radioButtonSensitivityJoystickFunction3, RadioButton radioButtonSensitivityType0,
      RadioButton radioButtonSensitivityType1, RadioButton radioButtonSensitivityType2,
      RadioButton radioButtonSensitivityType3, RadioGroup radioGroupSensitivityJoystickFunction,
      RadioGroup radioGroupSensitivityType, SeekBarWithEditText sbGyroscope, SeekBar sbHealth,
      SeekBar sbJoystick, SeekBarWithEditText sbJoystickThreshold, SeekBar sbLogoButton,
      SegmentedButtonGroup sbgSensitivityMode, Switch switchHapticFeedback, TextView tvName,
      TextView tvUnPair) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSaveChanges = btSaveChanges;
    this.flCalibration = flCalibration;
    this.ivConnected = ivConnected;
    this.ivScan = ivScan;
    this.radioButtonSensitivityJoystickFunction0 = radioButtonSensitivityJoystickFunction0;
    this.radioButtonSensitivityJoystickFunction1 = radioButtonSensitivityJoystickFunction1;
    this.radioButtonSensitivityJoystickFunction2 = radioButtonSensitivityJoystickFunction2;
    this.radioButtonSensitivityJoystickFunction3 = radioButtonSensitivityJoystickFunction3;
    this.radioButtonSensitivityType0 = radioButtonSensitivityType0;
    this.radioButtonSensitivityType1 = radioButtonSensitivityType1;
    this.radioButtonSensitivityType2 = radioButtonSensitivityType2;
    this.radioButtonSensitivityType3 = radioButtonSensitivityType3;
    this.radioGroupSensitivityJoystickFunction = radioGroupSensitivityJoystickFunction;
    this.radioGroupSensitivityType = radioGroupSensitivityType;
    this.sbGyroscope = sbGyroscope;
    this.sbHealth = sbHealth;
    this.sbJoystick = sbJoystick;
    this.sbJoystickThreshold = sbJoystickThreshold;
    this.sbLogoButton = sbLogoButton;
    this.sbgSensitivityMode = sbgSensitivityMode;
    this.switchHapticFeedback = switchHapticFeedback;
    this.tvName = tvName;
    this.tvUnPair = tvUnPair;
  }

  /**
   * In the settings binding shown earlier, the matching method stores the model, sets a dirty bit,
   * signals the property and requests a rebind.
   */
  public abstract void setViewModel(@Nullable BlasterV2SettingsExtraViewModel viewModel);

  /**
   * Returns the model last set, or null if setViewModel was never called.
   */
  @Nullable
  public BlasterV2SettingsExtraViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container. It uses the
   * default binding component.
   */
  @NonNull
  public static FragmentBlasterV2SettingsExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params for the new view, and when attachToRoot is true the view is also
   * added to root.
   */
  @NonNull
  public static FragmentBlasterV2SettingsExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlasterV2SettingsExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding generated for it, which is why
    // the cast to this type holds.
    return (FragmentBlasterV2SettingsExtraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_blaster_v2_settings_extra, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBlasterV2SettingsExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null root and attachToRoot false.
    return (FragmentBlasterV2SettingsExtraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_blaster_v2_settings_extra, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentBlasterV2SettingsExtraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlasterV2SettingsExtraBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the lookup pick the binding class generated for this layout.
    return (FragmentBlasterV2SettingsExtraBinding)bind(component, view, R.layout.fragment_blaster_v2_settings_extra);
  }
}
