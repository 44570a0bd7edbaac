/*
 * Declares the binding type for the layout activity_forgot_password_holder, which exposes no view
 * fields and only a bindable ForgotPasswordHolderViewModel. Static inflate and bind overloads
 * create or attach an instance. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the Object-typed ones, which call the base class with
 * the layout id.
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

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.ForgotPasswordHolderViewModel;

public abstract class ActivityForgotPasswordHolderBinding extends ViewDataBinding {
  /**
   * Protected so a subclass's setViewModel can store it; getViewModel returns null until then.
   */
  @Bindable
  protected ForgotPasswordHolderViewModel mViewModel;

  /**
   * Passes no views, only the count of observable slots the subclass will use.
   */
  protected ActivityForgotPasswordHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ForgotPasswordHolderViewModel viewModel);

  @Nullable
  public ForgotPasswordHolderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgotPasswordHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_forgot_password_holder, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPasswordHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_forgot_password_holder and returns its binding; the component is
    // passed untyped.
    return ViewDataBinding.<ActivityForgotPasswordHolderBinding>inflateInternal(inflater, R.layout.activity_forgot_password_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_forgot_password_holder, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPasswordHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityForgotPasswordHolderBinding>inflateInternal(inflater, R.layout.activity_forgot_password_holder, null, false, component);
  }

  public static ActivityForgotPasswordHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityForgotPasswordHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_forgot_password_holder.
    return (ActivityForgotPasswordHolderBinding)bind(component, view, R.layout.activity_forgot_password_holder);
  }
}
