/*
 * Holds typed references to the search field, search icon and list of the fragment_profiles_mobile
 * layout, plus a bindable ProfilesMobileViewModel. The static inflate and bind factories hand the
 * layout to ViewDataBinding, which returns the binding instance. The view fields are final and set
 * once in the protected constructor; mViewModel changes through the subclass's setViewModel and is
 * read through getViewModel.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.games.profiles.mobile.ProfilesMobileViewModel;

public abstract class FragmentProfilesMobileBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvProfiles;

  /**
   * Null until setViewModel runs; the subclass keeps etSearch in step with this view model's
   * ldSearch.
   */
  @Bindable
  protected ProfilesMobileViewModel mViewModel;

  /**
   * The views must be passed in parameter order. _localFieldCount is the number of observable
   * slots the subclass registers.
   */
  protected FragmentProfilesMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivSearch, RecyclerView rvProfiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.rvProfiles = rvProfiles;
  }

  public abstract void setViewModel(@Nullable ProfilesMobileViewModel viewModel);

  @Nullable
  public ProfilesMobileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfilesMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and adds the inflated view to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilesMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfilesMobileBinding>inflateInternal(inflater, R.layout.fragment_profiles_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfilesMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilesMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfilesMobileBinding>inflateInternal(inflater, R.layout.fragment_profiles_mobile, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated instead of inflating a new one.
   */
  public static FragmentProfilesMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfilesMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_profiles_mobile layout; the result is cast
    // to this type.
    return (FragmentProfilesMobileBinding)bind(component, view, R.layout.fragment_profiles_mobile);
  }
}
