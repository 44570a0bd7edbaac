/*
 * Declares the binding type for the layout activity_edit_profile. It holds final references to
 * fifteen of the layout's views and a bindable EditProfileViewModel, and leaves setViewModel to a
 * subclass. Static inflate and bind methods create an instance from the layout or attach one to an
 * existing view. The overloads without a component forward DataBindingUtil.getDefaultComponent()
 * to the Object-typed overloads.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.account.profile.edit.EditProfileViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final FrameLayout flDone;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivUsernameDone;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvPasswordLabel;

  @Bindable
  protected EditProfileViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The views arrive
   * already cast, in this parameter order, and are stored unchanged.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEmail, ConstraintLayout clPassword, FrameLayout flAvatar,
      FrameLayout flDone, ImageView ivAvatar, ImageView ivUsernameDone, LinearLayout linearLayout,
      LinearLayout llExit, TextInputLayout tilName, Toolbar toolbar, TextView tvChangePassword,
      TextView tvDeleteAccount, TextView tvEmailLabel, TextView tvLogOut, TextView tvPasswordLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmail = clEmail;
    this.clPassword = clPassword;
    this.flAvatar = flAvatar;
    this.flDone = flDone;
    this.ivAvatar = ivAvatar;
    this.ivUsernameDone = ivUsernameDone;
    this.linearLayout = linearLayout;
    this.llExit = llExit;
    this.tilName = tilName;
    this.toolbar = toolbar;
    this.tvChangePassword = tvChangePassword;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvEmailLabel = tvEmailLabel;
    this.tvLogOut = tvLogOut;
    this.tvPasswordLabel = tvPasswordLabel;
  }

  /**
   * The implementation stores the view model in mViewModel, marks bindings dirty and requests a
   * rebind, so views refresh on the next pass.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    // Null until setViewModel has been called with a value.
    return mViewModel;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_edit_profile, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_edit_profile and returns the binding made for it; the component
    // is passed untyped.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_edit_profile, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, matching the parent-free overload above.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    // For a view already inflated from activity_edit_profile, wrapped with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from activity_edit_profile.
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
