/*
 * Holds references to the overlay stream-settings dialog's views and its
 * OverlayStreamSettingsDialogViewModel, and creates or attaches the binding for
 * R.layout.activity_overlay_stream_settings_dialog. The constructor fixes the three
 * ConstraintLayout rows and eight TextViews once. The inflate and bind overloads that take no
 * component fall back to DataBindingUtil's default component before reaching inflateInternal or
 * the base bind.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.stream.overlay.OverlayStreamSettingsDialogViewModel;

public abstract class ActivityOverlayStreamSettingsDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCamera;

  @NonNull
  public final ConstraintLayout clCameraSize;

  @NonNull
  public final ConstraintLayout clVideoQuality;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCameraConfig;

  @NonNull
  public final TextView tvCameraSize;

  @NonNull
  public final TextView tvCameraSizeConfig;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvVideoQuality;

  @NonNull
  public final TextView tvVideoQualityConfig;

  @Bindable
  protected OverlayStreamSettingsDialogViewModel mViewModel;

  /**
   * Views are stored exactly as passed; a subclass supplies them in this parameter order, along
   * with the number of fields it will observe.
   */
  protected ActivityOverlayStreamSettingsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCamera, ConstraintLayout clCameraSize,
      ConstraintLayout clVideoQuality, TextView tvCamera, TextView tvCameraConfig,
      TextView tvCameraSize, TextView tvCameraSizeConfig, TextView tvCancel, TextView tvOk,
      TextView tvVideoQuality, TextView tvVideoQualityConfig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCamera = clCamera;
    this.clCameraSize = clCameraSize;
    this.clVideoQuality = clVideoQuality;
    this.tvCamera = tvCamera;
    this.tvCameraConfig = tvCameraConfig;
    this.tvCameraSize = tvCameraSize;
    this.tvCameraSizeConfig = tvCameraSizeConfig;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvVideoQuality = tvVideoQuality;
    this.tvVideoQualityConfig = tvVideoQualityConfig;
  }

  /**
   * Left to subclasses, so whether a new view model updates the views depends on the
   * implementation in use.
   */
  public abstract void setViewModel(@Nullable OverlayStreamSettingsDialogViewModel viewModel);

  @Nullable
  public OverlayStreamSettingsDialogViewModel getViewModel() {
    // Returns whatever was last stored in mViewModel, which is null until it is set.
    return mViewModel;
  }

  @NonNull
  public static ActivityOverlayStreamSettingsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOverlayStreamSettingsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view;
    // with true, the inflated view is added to root.
    return ViewDataBinding.<ActivityOverlayStreamSettingsDialogBinding>inflateInternal(inflater, R.layout.activity_overlay_stream_settings_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOverlayStreamSettingsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOverlayStreamSettingsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root gets no layout parameters from a container and is
    // not attached.
    return ViewDataBinding.<ActivityOverlayStreamSettingsDialogBinding>inflateInternal(inflater, R.layout.activity_overlay_stream_settings_dialog, null, false, component);
  }

  public static ActivityOverlayStreamSettingsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOverlayStreamSettingsDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding class is chosen by the layout id passed here, so view should be the root of an
    // inflated activity_overlay_stream_settings_dialog.
    return (ActivityOverlayStreamSettingsDialogBinding)bind(component, view, R.layout.activity_overlay_stream_settings_dialog);
  }
}
