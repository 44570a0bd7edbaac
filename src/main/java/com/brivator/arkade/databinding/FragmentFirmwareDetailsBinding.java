/*
 * Exposes the update button and the description and version text views of
 * fragment_firmware_details as final fields, plus a slot for a FirmwareDetailsViewModel. The
 * inflate and bind overloads all resolve to R.layout.fragment_firmware_details. Where no component
 * is given they pass DataBindingUtil's default one. The concrete subclass supplies the views
 * through the constructor and implements setViewModel.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.firmware.details.FirmwareDetailsViewModel;

/**
 * Binding for the fragment_firmware_details layout: the installed version, the firmware state
 * text and the update button, all filled in by the fragment.
 */
public abstract class FragmentFirmwareDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btUpdate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvVersion;

  /**
   * Null until setViewModel runs. In this class only getViewModel reads it.
   */
  @Bindable
  protected FirmwareDetailsViewModel mViewModel;

  /**
   * Stores the views in the order given. The subclass passes btUpdate, tvDescription and tvVersion
   * from slots 3, 2 and 1 of its bindings array.
   */
  protected FragmentFirmwareDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btUpdate, TextView tvDescription, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btUpdate = btUpdate;
    this.tvDescription = tvDescription;
    this.tvVersion = tvVersion;
  }

  public abstract void setViewModel(@Nullable FirmwareDetailsViewModel viewModel);

  @Nullable
  public FirmwareDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentFirmwareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The non-deprecated three-argument overload reaches this method with the default component.
   * inflateInternal then inflates fragment_firmware_details under root.
   */
  @NonNull
  @Deprecated
  public static FragmentFirmwareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFirmwareDetailsBinding>inflateInternal(inflater, R.layout.fragment_firmware_details, root, attachToRoot, component);
  }

  /**
   * Takes no parent view. The call ends in inflateInternal with a null root and attachToRoot
   * false.
   */
  @NonNull
  public static FragmentFirmwareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirmwareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFirmwareDetailsBinding>inflateInternal(inflater, R.layout.fragment_firmware_details, null, false, component);
  }

  /**
   * Binds to an existing view of this layout instead of inflating, using the default component.
   */
  public static FragmentFirmwareDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFirmwareDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from fragment_firmware_details, since bind is given
    // that layout id.
    return (FragmentFirmwareDetailsBinding)bind(component, view, R.layout.fragment_firmware_details);
  }
}
