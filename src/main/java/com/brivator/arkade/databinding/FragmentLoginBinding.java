/*
 * Holds final references to the login screen's two ArkadeEditText fields, its login button and two
 * text views, along with a nullable LoginViewModel. Static factories build the binding either by
 * inflating R.layout.fragment_login or by binding a view that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component on to the deprecated ones, which
 * perform the inflateInternal or bind call. A subclass implements setViewModel and supplies the
 * views through the protected constructor.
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
import com.brivator.arkade.ui.screens.login.LoginViewModel;
import com.brivator.arkade.view.ArkadeEditText;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ArkadeEditText aetLogin;

  @NonNull
  public final ArkadeEditText aetPassword;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvRegistration;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The subclass must pass the views in exactly this parameter order; _localFieldCount sizes the
   * base class's table of watched fields.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArkadeEditText aetLogin, ArkadeEditText aetPassword, Button btLogin, TextView tvForgotPassword,
      TextView tvRegistration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aetLogin = aetLogin;
    this.aetPassword = aetPassword;
    this.btLogin = btLogin;
    this.tvForgotPassword = tvForgotPassword;
    this.tvRegistration = tvRegistration;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  /**
   * Returns null until setViewModel stores a model.
   */
  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the inflated tree is not
    // added to it.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no container layout
    // parameters.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated fragment_login layout.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
