/*
 * Declares the view references and the view-model slot for the fragment_connect_account layout,
 * along with static factories that inflate that layout or bind an already inflated view of it.
 * Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_connect_account. The variants without a component pass
 * DataBindingUtil.getDefaultComponent(), and setViewModel is left to a subclass.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.connect_account.ConnectAccountViewModel;

public abstract class FragmentConnectAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btBack;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final Button btSignUpEmail;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView tvLoginGoogle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written through setViewModel, which accepts null, so getViewModel may return null.
   */
  @Bindable
  protected ConnectAccountViewModel mViewModel;

  /**
   * Stores each view as passed. _localFieldCount goes to ViewDataBinding as the number of
   * observable slots the subclass will track.
   */
  protected FragmentConnectAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btBack, Button btLogin, Button btSignUpEmail,
      Guideline centerGuideline, TextView tvLoginGoogle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btLogin = btLogin;
    this.btSignUpEmail = btSignUpEmail;
    this.centerGuideline = centerGuideline;
    this.tvLoginGoogle = tvLoginGoogle;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ConnectAccountViewModel viewModel);

  public ConnectAccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies the layout params, and the view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentConnectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectAccountBinding>inflateInternal(inflater, R.layout.fragment_connect_account, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root view is not attached to anything.
   */
  @NonNull
  public static FragmentConnectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectAccountBinding>inflateInternal(inflater, R.layout.fragment_connect_account, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from fragment_connect_account.
   */
  @NonNull
  public static FragmentConnectAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentConnectAccountBinding)bind(component, view, R.layout.fragment_connect_account);
  }
}
