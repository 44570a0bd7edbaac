/*
 * Declares the typed view references and the view-model slot for the
 * fragment_change_email_verification layout, plus static factories that inflate the layout or bind
 * an already inflated view. Each factory resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_change_email_verification. The variants without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 * FragmentChangeEmailVerificationBindingImpl supplies setViewModel and the rebinding logic.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.account.profile.edit.email.verefication.ChangeEmailVerificationViewModel;
import com.brivator.arkade.view.ArkadeEditText;

/**
 * Abstract, so instances come from the factories below rather than from a constructor call.
 */
public abstract class FragmentChangeEmailVerificationBinding extends ViewDataBinding {
  @NonNull
  public final ArkadeEditText aetCode;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only setViewModel in FragmentChangeEmailVerificationBindingImpl writes this field.
   * getViewModel returns null until a model is set, or after null is set.
   */
  @Bindable
  protected ChangeEmailVerificationViewModel mViewModel;

  protected FragmentChangeEmailVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ArkadeEditText aetCode, Button btContinue, AppCompatImageView ivBack,
      TextView tvDescription, TextView tvResend, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aetCode = aetCode;
    this.btContinue = btContinue;
    this.ivBack = ivBack;
    this.tvDescription = tvDescription;
    this.tvResend = tvResend;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ChangeEmailVerificationViewModel viewModel);

  @Nullable
  public ChangeEmailVerificationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
   */
  @NonNull
  public static FragmentChangeEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeEmailVerificationBinding>inflateInternal(inflater, R.layout.fragment_change_email_verification, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static FragmentChangeEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeEmailVerificationBinding>inflateInternal(inflater, R.layout.fragment_change_email_verification, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The cast assumes the view really came from
   * fragment_change_email_verification.
   */
  @NonNull
  public static FragmentChangeEmailVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeEmailVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChangeEmailVerificationBinding)bind(component, view, R.layout.fragment_change_email_verification);
  }
}
