/*
 * Exposes the views of the sign-up layout as final fields and holds the SignUpViewModel that the
 * layout's expressions read, while a concrete subclass supplies setViewModel and the binding work.
 * Every static inflate and bind overload ends in ViewDataBinding with R.layout.fragment_sign_up.
 * The overloads without a component pass DataBindingUtil's default component. Callers inflate or
 * bind first, then call setViewModel so the bound views have a model to read from.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.registration.sign_up.SignUpViewModel;
import com.brivator.arkade.view.ArkadeEditText;

public abstract class FragmentSignUpBinding extends ViewDataBinding {
  @NonNull
  public final ArkadeEditText aetEmail;

  @NonNull
  public final ArkadeEditText aetPassword;

  @NonNull
  public final ArkadeEditText aetUsername;

  @NonNull
  public final Button btSignup;

  @NonNull
  public final CheckBox cbAge;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLogin;

  /**
   * Read by getViewModel and by the subclass's binding logic; it stays null until a subclass's
   * setViewModel stores a model.
   */
  @Bindable
  protected SignUpViewModel mViewModel;

  /**
   * Receives views that the subclass has already located; _localFieldCount is the number of
   * observable slots the subclass will register with the base class.
   */
  protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArkadeEditText aetEmail, ArkadeEditText aetPassword, ArkadeEditText aetUsername,
      Button btSignup, CheckBox cbAge, TextView tvDescription, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aetEmail = aetEmail;
    this.aetPassword = aetPassword;
    this.aetUsername = aetUsername;
    this.btSignup = btSignup;
    this.cbAge = cbAge;
    this.tvDescription = tvDescription;
    this.tvLogin = tvLogin;
  }

  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated view is added to root, otherwise
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout params declared on the layout's root
    // element are not applied until the view is added somewhere.
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, null, false, component);
  }

  public static FragmentSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from fragment_sign_up, and
    // any other layout fails here.
    return (FragmentSignUpBinding)bind(component, view, R.layout.fragment_sign_up);
  }
}
