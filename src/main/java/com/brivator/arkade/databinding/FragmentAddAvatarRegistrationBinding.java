/*
 * Typed handle for fragment_add_avatar_registration, exposing the upload button, the avatar image,
 * the skip text and an AddAvatarRegistrationViewModel variable. Every inflate and bind overload
 * passes R.layout.fragment_add_avatar_registration to ViewDataBinding. The runtime then constructs
 * the subclass that fills the three final view fields and implements setViewModel. Only the view
 * model reference can change after construction.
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
import com.brivator.arkade.ui.screens.registration.avatar.AddAvatarRegistrationViewModel;

/**
 * Binding for the fragment_add_avatar_registration layout: the avatar picker, the upload button
 * and the skip link of the registration avatar step.
 */
public abstract class FragmentAddAvatarRegistrationBinding extends ViewDataBinding {
  /**
   * Set once by the constructor, like ivAvatar and tvSkip, and never reassigned.
   */
  @NonNull
  public final Button btUpload;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvSkip;

  /**
   * Written only by the subclass's setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected AddAvatarRegistrationViewModel mViewModel;

  protected FragmentAddAvatarRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btUpload, ImageView ivAvatar, TextView tvSkip) {
    // The base constructor records the root and local field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btUpload = btUpload;
    this.ivAvatar = ivAvatar;
    this.tvSkip = tvSkip;
  }

  public abstract void setViewModel(@Nullable AddAvatarRegistrationViewModel viewModel);

  @Nullable
  public AddAvatarRegistrationViewModel getViewModel() {
    // Null until setViewModel is called with a value, or again after it is called with null.
    return mViewModel;
  }

  @NonNull
  public static FragmentAddAvatarRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAvatarRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; with false,
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentAddAvatarRegistrationBinding>inflateInternal(inflater, R.layout.fragment_add_avatar_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddAvatarRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAvatarRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root has no layout parameters until the caller attaches
    // it.
    return ViewDataBinding.<FragmentAddAvatarRegistrationBinding>inflateInternal(inflater, R.layout.fragment_add_avatar_registration, null, false, component);
  }

  public static FragmentAddAvatarRegistrationBinding bind(@NonNull View view) {
    // view should be the root of an inflated fragment_add_avatar_registration layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddAvatarRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime maps this layout id to a FragmentAddAvatarRegistrationBinding.
    return (FragmentAddAvatarRegistrationBinding)bind(component, view, R.layout.fragment_add_avatar_registration);
  }
}
