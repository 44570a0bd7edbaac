/*
 * Typed handle for fragment_account, holding the TabLayout, the ViewPager2 and an AccountViewModel
 * variable. The static inflate and bind overloads pass R.layout.fragment_account to
 * ViewDataBinding. The runtime then builds the subclass that supplies both views and implements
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
import com.brivator.arkade.ui.screens.account.AccountViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the fragment_account layout: the tab strip and the pager of the account pages.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
  /**
   * Final and assigned once from the constructor, as is vpAccount.
   */
  @NonNull
  public final TabLayout tlProfile;

  @NonNull
  public final ViewPager2 vpAccount;

  /**
   * Changed only through setViewModel; getViewModel returns it as is.
   */
  @Bindable
  protected AccountViewModel mViewModel;

  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlProfile, ViewPager2 vpAccount) {
    // The base constructor runs first, and the two views are stored after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.tlProfile = tlProfile;
    this.vpAccount = vpAccount;
  }

  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    // Null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless a component has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, attachToRoot has no effect and the tree stays unattached.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so the caller has to attach it.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  /**
   * view should be the root of an inflated fragment_account layout.
   */
  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for fragment_account is a FragmentAccountBinding.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
