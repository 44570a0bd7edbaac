/*
 * Exposes the views of the sign-up verification layout as final fields and holds the
 * SignUpVerificationViewModel that the layout binds to; a concrete subclass implements
 * setViewModel. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_sign_up_verification. The overloads without a component use DataBindingUtil's
 * default component. Callers obtain the binding first and then set the model.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.registration.sign_up.verification.SignUpVerificationViewModel;
import com.brivator.arkade.view.ArkadeEditText;

public abstract class FragmentSignUpVerificationBinding extends ViewDataBinding {
  @NonNull
  public final ArkadeEditText aetCode;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SignUpVerificationViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable slots the subclass will register.
   */
  protected FragmentSignUpVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ArkadeEditText aetCode, Button btContinue, ImageView ivBack,
      TextView tvDescription, TextView tvResendCode, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aetCode = aetCode;
    this.btContinue = btContinue;
    this.ivBack = ivBack;
    this.tvDescription = tvDescription;
    this.tvResendCode = tvResendCode;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable SignUpVerificationViewModel viewModel);

  public SignUpVerificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignUpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated view is added to root, otherwise
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpVerificationBinding>inflateInternal(inflater, R.layout.fragment_sign_up_verification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout params declared on the layout's root
    // element are not applied until the view is added somewhere.
    return ViewDataBinding.<FragmentSignUpVerificationBinding>inflateInternal(inflater, R.layout.fragment_sign_up_verification, null, false, component);
  }

  public static FragmentSignUpVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from
    // fragment_sign_up_verification, and any other layout fails here.
    return (FragmentSignUpVerificationBinding)bind(component, view, R.layout.fragment_sign_up_verification);
  }
}
