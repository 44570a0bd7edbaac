/*
 * Holds typed, final references to the views of the link-settings screen and a nullable
 * LinkSettingsViewModel. It offers static factories that create the binding in one of two ways: by
 * inflating R.layout.fragment_link_settings, or by attaching to a view that is already inflated.
 * The overloads without a component argument fetch DataBindingUtil's default component and forward
 * to the deprecated overloads, which do the actual inflateInternal or bind call. A subclass
 * supplies setViewModel and fills the fields through the protected constructor.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.link.settings.LinkSettingsViewModel;

public abstract class FragmentLinkSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btStart;

  @NonNull
  public final Switch captureCursorSwitch;

  @NonNull
  public final ConstraintLayout clFPSRate;

  @NonNull
  public final ConstraintLayout clResolution;

  @NonNull
  public final ImageView imWarning;

  @NonNull
  public final ImageView imWarningBlasterUpdate;

  @NonNull
  public final ImageView ivConnected;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivWarningClose;

  @NonNull
  public final Switch muteAudioSwitch;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SeekBar sbBitrate;

  @NonNull
  public final SeekBar sbCompression;

  @NonNull
  public final TextView tvBitrateLabel;

  @NonNull
  public final TextView tvBitrateValue;

  @NonNull
  public final TextView tvCompressionLabel;

  @NonNull
  public final TextView tvCompressionValue;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvFPSRate;

  @NonNull
  public final TextView tvFPSRateConfig;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvScreenResolution;

  @NonNull
  public final TextView tvScreenResolutionValue;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvWarningBlasterUpdate;

  @NonNull
  public final ConstraintLayout updateBlasterView;

  @NonNull
  public final ConstraintLayout warningView;

  @Bindable
  protected LinkSettingsViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class, which uses it to size its table of observed fields;
   * the subclass passes 3. The view arguments arrive in a fixed order that the subclass's casts
   * must follow exactly.
   */
  protected FragmentLinkSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btStart, Switch captureCursorSwitch, ConstraintLayout clFPSRate,
      ConstraintLayout clResolution, ImageView imWarning, ImageView imWarningBlasterUpdate,
      ImageView ivConnected, ImageView ivScan, ImageView ivWarningClose, Switch muteAudioSwitch,
      ConstraintLayout rootView, SeekBar sbBitrate, SeekBar sbCompression, TextView tvBitrateLabel,
      TextView tvBitrateValue, TextView tvCompressionLabel, TextView tvCompressionValue,
      TextView tvDisconnect, TextView tvFPSRate, TextView tvFPSRateConfig, TextView tvIp,
      TextView tvScreenResolution, TextView tvScreenResolutionValue, TextView tvWarning,
      TextView tvWarningBlasterUpdate, ConstraintLayout updateBlasterView,
      ConstraintLayout warningView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btStart = btStart;
    this.captureCursorSwitch = captureCursorSwitch;
    this.clFPSRate = clFPSRate;
    this.clResolution = clResolution;
    this.imWarning = imWarning;
    this.imWarningBlasterUpdate = imWarningBlasterUpdate;
    this.ivConnected = ivConnected;
    this.ivScan = ivScan;
    this.ivWarningClose = ivWarningClose;
    this.muteAudioSwitch = muteAudioSwitch;
    this.rootView = rootView;
    this.sbBitrate = sbBitrate;
    this.sbCompression = sbCompression;
    this.tvBitrateLabel = tvBitrateLabel;
    this.tvBitrateValue = tvBitrateValue;
    this.tvCompressionLabel = tvCompressionLabel;
    this.tvCompressionValue = tvCompressionValue;
    this.tvDisconnect = tvDisconnect;
    this.tvFPSRate = tvFPSRate;
    this.tvFPSRateConfig = tvFPSRateConfig;
    this.tvIp = tvIp;
    this.tvScreenResolution = tvScreenResolution;
    this.tvScreenResolutionValue = tvScreenResolutionValue;
    this.tvWarning = tvWarning;
    this.tvWarningBlasterUpdate = tvWarningBlasterUpdate;
    this.updateBlasterView = updateBlasterView;
    this.warningView = warningView;
  }

  /**
   * The subclass stores the model here and decides which bindings to refresh.
   */
  public abstract void setViewModel(@Nullable LinkSettingsViewModel viewModel);

  @Nullable
  public LinkSettingsViewModel getViewModel() {
    // Returns null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static FragmentLinkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent, and
    // it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated tree to root; when it is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentLinkSettingsBinding>inflateInternal(inflater, R.layout.fragment_link_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinkSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root view has no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentLinkSettingsBinding>inflateInternal(inflater, R.layout.fragment_link_settings, null, false, component);
  }

  public static FragmentLinkSettingsBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated fragment_link_settings layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLinkSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (FragmentLinkSettingsBinding)bind(component, view, R.layout.fragment_link_settings);
  }
}
