/*
 * Holds typed references to the search field, search icon and list of the fragment_profiles_pc
 * layout, plus a bindable ProfilesPcViewModel. The static inflate and bind factories pass that
 * layout and a binding component to ViewDataBinding and cast the result to this type. The view
 * fields are final and set once through the protected constructor; mViewModel is written by the
 * subclass's setViewModel and read back through getViewModel.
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
import com.brivator.arkade.ui.screens.games.profiles.pc.ProfilesPcViewModel;

public abstract class FragmentProfilesPcBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvProfiles;

  /**
   * Null until the subclass's setViewModel stores a view model; getViewModel returns it unchanged.
   */
  @Bindable
  protected ProfilesPcViewModel mViewModel;

  /**
   * A subclass must pass the views in parameter order; _localFieldCount tells ViewDataBinding how
   * many observable slots it registers.
   */
  protected FragmentProfilesPcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivSearch, RecyclerView rvProfiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.rvProfiles = rvProfiles;
  }

  public abstract void setViewModel(@Nullable ProfilesPcViewModel viewModel);

  @Nullable
  public ProfilesPcViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfilesPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and adds the inflated view to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilesPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfilesPcBinding>inflateInternal(inflater, R.layout.fragment_profiles_pc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfilesPcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root view in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilesPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfilesPcBinding>inflateInternal(inflater, R.layout.fragment_profiles_pc, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated, using the default component.
   */
  public static FragmentProfilesPcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfilesPcBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_profiles_pc layout; the result is cast to
    // this type.
    return (FragmentProfilesPcBinding)bind(component, view, R.layout.fragment_profiles_pc);
  }
}
