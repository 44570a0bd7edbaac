/*
 * Declares the binding for the fragment_blaster_v1_settings layout, which exposes seven of its
 * views (an unpair Button, a CardView, an ArkadeItemDividerView, two ImageViews, a LinearLayout
 * and a TextView) and holds a nullable BlasterV1SettingsViewModel. The inflate methods create the
 * tree from that layout resource, and bind wraps an existing one. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated variants,
 * so one layout id is used everywhere. The model setter is abstract.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.blaster.settings_v1.BlasterV1SettingsViewModel;
import com.brivator.arkade.view.ArkadeItemDividerView;

public abstract class FragmentBlasterV1SettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btUnpair;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ArkadeItemDividerView divider;

  @NonNull
  public final ImageView ivConnectState;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llCalibrate;

  @NonNull
  public final TextView tvName;

  /**
   * Holds whatever the subclass's setViewModel last stored, and is null before that.
   */
  @Bindable
  protected BlasterV1SettingsViewModel mViewModel;

  /**
   * Views arrive positionally, and ivConnectState and ivScan share the type ImageView, so swapping
   * those two arguments would compile but bind the wrong views.
   */
  protected FragmentBlasterV1SettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btUnpair, CardView cvImage, ArkadeItemDividerView divider,
      ImageView ivConnectState, ImageView ivScan, LinearLayout llCalibrate, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btUnpair = btUnpair;
    this.cvImage = cvImage;
    this.divider = divider;
    this.ivConnectState = ivConnectState;
    this.ivScan = ivScan;
    this.llCalibrate = llCalibrate;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable BlasterV1SettingsViewModel viewModel);

  @Nullable
  public BlasterV1SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBlasterV1SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlasterV1SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentBlasterV1SettingsBinding>inflateInternal(inflater, R.layout.fragment_blaster_v1_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlasterV1SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leads to an unparented inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlasterV1SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created with no parent and is not attached, so it lacks parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<FragmentBlasterV1SettingsBinding>inflateInternal(inflater, R.layout.fragment_blaster_v1_settings, null, false, component);
  }

  public static FragmentBlasterV1SettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlasterV1SettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a view already built from fragment_blaster_v1_settings, and the cast expects that
    // layout's binding type.
    return (FragmentBlasterV1SettingsBinding)bind(component, view, R.layout.fragment_blaster_v1_settings);
  }
}
