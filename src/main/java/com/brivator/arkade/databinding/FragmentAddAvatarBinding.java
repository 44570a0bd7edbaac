/*
 * Typed handle for fragment_add_avatar, exposing the upload button, the avatar image, the back
 * arrow and an AddAvatarViewModel variable. Every inflate and bind overload resolves to
 * ViewDataBinding with R.layout.fragment_add_avatar. The runtime supplies the subclass that fills
 * the three final view fields and implements setViewModel. The fields are fixed at construction;
 * only the view model reference can change later.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.account.profile.edit.avatar.AddAvatarViewModel;

/**
 * Binding for the fragment_add_avatar layout. The fragment sets the avatar image and the upload
 * button state itself, so the layout holds no binding expressions.
 */
public abstract class FragmentAddAvatarBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and never reassigned, like ivAvatar and ivBack.
   */
  @NonNull
  public final Button btUpload;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel.
   */
  @Bindable
  protected AddAvatarViewModel mViewModel;

  protected FragmentAddAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btUpload, ImageView ivAvatar, ImageView ivBack) {
    // The base constructor records the root and field count before the three views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btUpload = btUpload;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
  }

  public abstract void setViewModel(@Nullable AddAvatarViewModel viewModel);

  @Nullable
  public AddAvatarViewModel getViewModel() {
    // Null until setViewModel has been called with a value.
    return mViewModel;
  }

  @NonNull
  public static FragmentAddAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout parameters to the inflated root.
    return ViewDataBinding.<FragmentAddAvatarBinding>inflateInternal(inflater, R.layout.fragment_add_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so the caller is responsible for attaching it.
    return ViewDataBinding.<FragmentAddAvatarBinding>inflateInternal(inflater, R.layout.fragment_add_avatar, null, false, component);
  }

  public static FragmentAddAvatarBinding bind(@NonNull View view) {
    // view should be the root of an inflated fragment_add_avatar layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping fragment_add_avatar to this binding type.
    return (FragmentAddAvatarBinding)bind(component, view, R.layout.fragment_add_avatar);
  }
}
