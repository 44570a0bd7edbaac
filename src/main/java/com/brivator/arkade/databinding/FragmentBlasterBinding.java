/*
 * Holds typed references to the tab layout and the pager of the fragment_blaster layout, plus a
 * slot for a BlasterViewModel. Every inflate and bind overload ends in inflateInternal or bind
 * with R.layout.fragment_blaster and a component, which is DataBindingUtil's default when the
 * caller passes none. The concrete subclass hands the views to the constructor and implements
 * setViewModel.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.blaster.blaster.BlasterViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the fragment_blaster layout: the settings/update tab strip and its pager.
 */
public abstract class FragmentBlasterBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tlProfile;

  @NonNull
  public final ViewPager2 vpBlaster;

  /**
   * Written only through the subclass's setViewModel. getViewModel returns it, and it stays null
   * until a view model has been set.
   */
  @Bindable
  protected BlasterViewModel mViewModel;

  protected FragmentBlasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlProfile, ViewPager2 vpBlaster) {
    // Lets the base class keep the root and its observed-field count before the final view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tlProfile = tlProfile;
    this.vpBlaster = vpBlaster;
  }

  public abstract void setViewModel(@Nullable BlasterViewModel viewModel);

  @Nullable
  public BlasterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes DataBindingUtil's default component on to the four-argument overload, which does the
   * inflating.
   */
  @NonNull
  public static FragmentBlasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBlasterBinding>inflateInternal(inflater, R.layout.fragment_blaster, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view to a container itself.
   */
  @NonNull
  public static FragmentBlasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBlasterBinding>inflateInternal(inflater, R.layout.fragment_blaster, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one, using
   * the default component.
   */
  public static FragmentBlasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlasterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBlasterBinding)bind(component, view, R.layout.fragment_blaster);
  }
}
