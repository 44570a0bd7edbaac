/*
 * Declares the binding for the fragment_blaster_v2_settings layout, which exposes twelve of its
 * views, among them four SeekBars, a SegmentedButtonGroup, a Switch, two ImageViews and two
 * TextViews, and holds a nullable BlasterV2SettingsViewModel. The inflate methods build a new tree
 * from that layout, and bind wraps a tree built from it earlier. The overloads without a component
 * add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * inflateInternal or bind with the same layout id. Subclasses supply setViewModel.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.brivator.arkade.ui.screens.blaster.settings_v2.BlasterV2SettingsViewModel;

public abstract class FragmentBlasterV2SettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btSaveChanges;

  @NonNull
  public final FrameLayout flCalibration;

  @NonNull
  public final ImageView ivConnected;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final SeekBar sbGyroscope;

  @NonNull
  public final SeekBar sbHealth;

  @NonNull
  public final SeekBar sbJoystick;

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

  /**
   * Null until a subclass's setViewModel stores a model, and getViewModel returns it unchanged.
   */
  @Bindable
  protected BlasterV2SettingsViewModel mViewModel;

  /**
   * All twelve views are matched by position. Several share a type (four SeekBars, two ImageViews,
   * two TextViews), so a subclass that swaps arguments of the same type compiles but wires the
   * wrong views.
   */
  protected FragmentBlasterV2SettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btSaveChanges, FrameLayout flCalibration,
      ImageView ivConnected, ImageView ivScan, SeekBar sbGyroscope, SeekBar sbHealth,
      SeekBar sbJoystick, SeekBar sbLogoButton, SegmentedButtonGroup sbgSensitivityMode,
      Switch switchHapticFeedback, TextView tvName, TextView tvUnPair) {
    // The views are assigned only after super returns, and as final fields they cannot be replaced
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.btSaveChanges = btSaveChanges;
    this.flCalibration = flCalibration;
    this.ivConnected = ivConnected;
    this.ivScan = ivScan;
    this.sbGyroscope = sbGyroscope;
    this.sbHealth = sbHealth;
    this.sbJoystick = sbJoystick;
    this.sbLogoButton = sbLogoButton;
    this.sbgSensitivityMode = sbgSensitivityMode;
    this.switchHapticFeedback = switchHapticFeedback;
    this.tvName = tvName;
    this.tvUnPair = tvUnPair;
  }

  public abstract void setViewModel(@Nullable BlasterV2SettingsViewModel viewModel);

  @Nullable
  public BlasterV2SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBlasterV2SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlasterV2SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only sizes the new view and does not receive it as a child.
    return ViewDataBinding.<FragmentBlasterV2SettingsBinding>inflateInternal(inflater, R.layout.fragment_blaster_v2_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlasterV2SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlasterV2SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment are used, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<FragmentBlasterV2SettingsBinding>inflateInternal(inflater, R.layout.fragment_blaster_v2_settings, null, false, component);
  }

  public static FragmentBlasterV2SettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlasterV2SettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a tree already inflated from fragment_blaster_v2_settings, and the cast relies on
    // that layout's binding type.
    return (FragmentBlasterV2SettingsBinding)bind(component, view, R.layout.fragment_blaster_v2_settings);
  }
}
