/*
 * Holds typed references to the views of the fragment_profile layout and a bindable
 * ProfileViewModel slot. Instances come from the static inflate and bind factories, which pass the
 * layout, an optional parent and a binding component to ViewDataBinding. The view references
 * arrive through the protected constructor, which a subclass calls with the views it has looked
 * up. The view fields are final and set once, and mViewModel is the only member that changes: the
 * subclass's setViewModel writes it and getViewModel reads it back.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.account.profile.ProfileViewModel;
import com.brivator.arkade.view.ArkadeItemDividerView;
import com.brivator.arkade.view.PlaceHolderView;

/**
 * Abstract because setViewModel, and the binding work that follows it, belong to the subclass;
 * this type only stores the views and exposes the factories.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBorn;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clCountry;

  @NonNull
  public final ConstraintLayout clDetectCountry;

  @NonNull
  public final ConstraintLayout clGender;

  @NonNull
  public final ConstraintLayout clHolder;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ArkadeItemDividerView dvBorn;

  @NonNull
  public final ArkadeItemDividerView dvCountry;

  @NonNull
  public final ArkadeItemDividerView dvDetectCountry;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final PlaceHolderView holder;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LottieAnimationView lavHolder;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final Switch swDetectCountry;

  @NonNull
  public final TextView tvBorn;

  @NonNull
  public final TextView tvBornLabel;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryLabel;

  @NonNull
  public final TextView tvDetectCountryLabel;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass will
   * register. The view arguments are stored as given, so a subclass must pass them in exactly this
   * order, because each position is typed to one field.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBorn, ConstraintLayout clContent, ConstraintLayout clCountry,
      ConstraintLayout clDetectCountry, ConstraintLayout clGender, ConstraintLayout clHolder,
      ConstraintLayout clUser, ArkadeItemDividerView dvBorn, ArkadeItemDividerView dvCountry,
      ArkadeItemDividerView dvDetectCountry, FrameLayout flAvatar, PlaceHolderView holder,
      ImageView ivArrow, ImageView ivAvatar, LottieAnimationView lavHolder, LinearLayout llName,
      ScrollView svContent, Switch swDetectCountry, TextView tvBorn, TextView tvBornLabel,
      TextView tvConnect, TextView tvCountry, TextView tvCountryLabel,
      TextView tvDetectCountryLabel, TextView tvEmail, TextView tvGender, TextView tvGenderLabel,
      TextView tvName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBorn = clBorn;
    this.clContent = clContent;
    this.clCountry = clCountry;
    this.clDetectCountry = clDetectCountry;
    this.clGender = clGender;
    this.clHolder = clHolder;
    this.clUser = clUser;
    this.dvBorn = dvBorn;
    this.dvCountry = dvCountry;
    this.dvDetectCountry = dvDetectCountry;
    this.flAvatar = flAvatar;
    this.holder = holder;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.lavHolder = lavHolder;
    this.llName = llName;
    this.svContent = svContent;
    this.swDetectCountry = swDetectCountry;
    this.tvBorn = tvBorn;
    this.tvBornLabel = tvBornLabel;
    this.tvConnect = tvConnect;
    this.tvCountry = tvCountry;
    this.tvCountryLabel = tvCountryLabel;
    this.tvDetectCountryLabel = tvDetectCountryLabel;
    this.tvEmail = tvEmail;
    this.tvGender = tvGender;
    this.tvGenderLabel = tvGenderLabel;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root view to
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent ViewGroup, LayoutInflater produces no layout parameters for the inflated
    // root view.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of inflating a new one, again with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_profile layout; the inherited bind returns
    // a ViewDataBinding, which is cast to this type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
