/*
 * Declares the typed handle for the stream settings screen: public final references to its views,
 * a bindable view model, and static factories that inflate or bind the activity_stream_settings
 * layout. Whoever constructs it must hand over each view in the constructor's fixed parameter
 * order, after which the references never change. Callers reach views directly through the fields,
 * and the view model through getViewModel and setViewModel.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.stream.settings.StreamSettingsViewModel;

public abstract class ActivityStreamSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btStream;

  @NonNull
  public final ConstraintLayout clCamera;

  @NonNull
  public final ConstraintLayout clCameraSize;

  @NonNull
  public final ConstraintLayout clGame;

  @NonNull
  public final ConstraintLayout clMicrophone;

  @NonNull
  public final ConstraintLayout clTwitch;

  @NonNull
  public final ConstraintLayout clTwitchHolder;

  @NonNull
  public final ConstraintLayout clVideoQuality;

  @NonNull
  public final ConstraintLayout clYoutube;

  @NonNull
  public final ConstraintLayout clYoutubeHolder;

  @NonNull
  public final CardView cvGame;

  @NonNull
  public final ImageView ivAddGame;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivIconTwitch;

  @NonNull
  public final ImageView ivIconTwitchSmall;

  @NonNull
  public final ImageView ivIconYoutube;

  @NonNull
  public final ImageView ivIconYoutubeSmall;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivTwitchAvatar;

  @NonNull
  public final ImageView ivTwitchAvatarHolder;

  @NonNull
  public final ImageView ivTwitchLogout;

  @NonNull
  public final ImageView ivYoutubeAvatar;

  @NonNull
  public final ImageView ivYoutubeAvatarHolder;

  @NonNull
  public final ImageView ivYoutubeLogout;

  /**
   * rbTwitch and rbYoutube are plain RadioButton references; nothing here groups them or reads
   * their checked state.
   */
  @NonNull
  public final RadioButton rbTwitch;

  @NonNull
  public final RadioButton rbYoutube;

  @NonNull
  public final ScrollView svContent;

  /**
   * This is the framework android.widget.Switch named in the imports.
   */
  @NonNull
  public final Switch swMicrophone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCameraConfig;

  @NonNull
  public final TextView tvCameraSize;

  @NonNull
  public final TextView tvCameraSizeConfig;

  @NonNull
  public final TextView tvCheckDisplayInBackgroundSettings;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvMicrophone;

  @NonNull
  public final TextView tvTwitchName;

  @NonNull
  public final TextView tvVideoQuality;

  @NonNull
  public final TextView tvVideoQualityConfig;

  @NonNull
  public final TextView tvYoutubeName;

  @Bindable
  protected StreamSettingsViewModel mViewModel;

  /**
   * Arguments after _localFieldCount follow the alphabetical order of the field names, and each is
   * stored in the field of the same name. Swapping two same-typed arguments, such as two
   * ConstraintLayouts, would compile but attach the wrong views.
   */
  protected ActivityStreamSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btStream, ConstraintLayout clCamera, ConstraintLayout clCameraSize,
      ConstraintLayout clGame, ConstraintLayout clMicrophone, ConstraintLayout clTwitch,
      ConstraintLayout clTwitchHolder, ConstraintLayout clVideoQuality, ConstraintLayout clYoutube,
      ConstraintLayout clYoutubeHolder, CardView cvGame, ImageView ivAddGame, ImageView ivGameIcon,
      ImageView ivIconTwitch, ImageView ivIconTwitchSmall, ImageView ivIconYoutube,
      ImageView ivIconYoutubeSmall, ImageView ivRemove, ImageView ivTwitchAvatar,
      ImageView ivTwitchAvatarHolder, ImageView ivTwitchLogout, ImageView ivYoutubeAvatar,
      ImageView ivYoutubeAvatarHolder, ImageView ivYoutubeLogout, RadioButton rbTwitch,
      RadioButton rbYoutube, ScrollView svContent, Switch swMicrophone, Toolbar toolbar,
      TextView tvCamera, TextView tvCameraConfig, TextView tvCameraSize,
      TextView tvCameraSizeConfig, TextView tvCheckDisplayInBackgroundSettings,
      TextView tvGameName, TextView tvMicrophone, TextView tvTwitchName, TextView tvVideoQuality,
      TextView tvVideoQualityConfig, TextView tvYoutubeName) {
    // The base class receives the component, root view and observed-field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btStream = btStream;
    this.clCamera = clCamera;
    this.clCameraSize = clCameraSize;
    this.clGame = clGame;
    this.clMicrophone = clMicrophone;
    this.clTwitch = clTwitch;
    this.clTwitchHolder = clTwitchHolder;
    this.clVideoQuality = clVideoQuality;
    this.clYoutube = clYoutube;
    this.clYoutubeHolder = clYoutubeHolder;
    this.cvGame = cvGame;
    this.ivAddGame = ivAddGame;
    this.ivGameIcon = ivGameIcon;
    this.ivIconTwitch = ivIconTwitch;
    this.ivIconTwitchSmall = ivIconTwitchSmall;
    this.ivIconYoutube = ivIconYoutube;
    this.ivIconYoutubeSmall = ivIconYoutubeSmall;
    this.ivRemove = ivRemove;
    this.ivTwitchAvatar = ivTwitchAvatar;
    this.ivTwitchAvatarHolder = ivTwitchAvatarHolder;
    this.ivTwitchLogout = ivTwitchLogout;
    this.ivYoutubeAvatar = ivYoutubeAvatar;
    this.ivYoutubeAvatarHolder = ivYoutubeAvatarHolder;
    this.ivYoutubeLogout = ivYoutubeLogout;
    this.rbTwitch = rbTwitch;
    this.rbYoutube = rbYoutube;
    this.svContent = svContent;
    this.swMicrophone = swMicrophone;
    this.toolbar = toolbar;
    this.tvCamera = tvCamera;
    this.tvCameraConfig = tvCameraConfig;
    this.tvCameraSize = tvCameraSize;
    this.tvCameraSizeConfig = tvCameraSizeConfig;
    this.tvCheckDisplayInBackgroundSettings = tvCheckDisplayInBackgroundSettings;
    this.tvGameName = tvGameName;
    this.tvMicrophone = tvMicrophone;
    this.tvTwitchName = tvTwitchName;
    this.tvVideoQuality = tvVideoQuality;
    this.tvVideoQualityConfig = tvVideoQualityConfig;
    this.tvYoutubeName = tvYoutubeName;
  }

  /**
   * Abstract, so the subclass decides whether a new view model marks bindings dirty; this class
   * only declares the property.
   */
  public abstract void setViewModel(@Nullable StreamSettingsViewModel viewModel);

  @Nullable
  public StreamSettingsViewModel getViewModel() {
    // Returns whatever was last stored, or null before any view model is set.
    return mViewModel;
  }

  @NonNull
  public static ActivityStreamSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStreamSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_stream_settings under root, attaching only when attachToRoot is true, and
    // casts the binding created for that layout to this type.
    return ViewDataBinding.<ActivityStreamSettingsBinding>inflateInternal(inflater, R.layout.activity_stream_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStreamSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, this goes through the two-argument form below and inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStreamSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the layout root is created unattached and its layout params are not
    // resolved against a parent.
    return ViewDataBinding.<ActivityStreamSettingsBinding>inflateInternal(inflater, R.layout.activity_stream_settings, null, false, component);
  }

  @NonNull
  public static ActivityStreamSettingsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStreamSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding type to create; the cast assumes the view
    // came from this layout.
    return (ActivityStreamSettingsBinding)bind(component, view, R.layout.activity_stream_settings);
  }
}
