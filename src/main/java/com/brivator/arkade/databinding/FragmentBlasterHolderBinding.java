/*
 * Declares the binding for the fragment_blaster_holder layout, which exposes its pairing Button,
 * LottieAnimationView and two TextViews, and holds a nullable BlasterHolderViewModel. The inflate
 * overloads create a new tree from that layout, and bind attaches to one that already exists. The
 * short overloads fill in the default component and delegate to the deprecated ones, which call
 * inflateInternal or bind with the same layout id. The subclass provides setViewModel.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.blaster.holder.BlasterHolderViewModel;

public abstract class FragmentBlasterHolderBinding extends ViewDataBinding {
  @NonNull
  public final Button btPairing;

  @NonNull
  public final LottieAnimationView lavHolder;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until the subclass's setViewModel stores a model, and getViewModel returns whatever was
   * stored, null included.
   */
  @Bindable
  protected BlasterHolderViewModel mViewModel;

  /**
   * The subclass must pass the views in exactly this order, because all four parameters after the
   * count are matched by position and two share the type TextView.
   */
  protected FragmentBlasterHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btPairing, LottieAnimationView lavHolder, TextView tvConnect, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPairing = btPairing;
    this.lavHolder = lavHolder;
    this.tvConnect = tvConnect;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable BlasterHolderViewModel viewModel);

  @Nullable
  public BlasterHolderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBlasterHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so no custom binding component takes part in this inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlasterHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new view is only sized against root and not added to it.
    return ViewDataBinding.<FragmentBlasterHolderBinding>inflateInternal(inflater, R.layout.fragment_blaster_holder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlasterHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlasterHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and no attachment, so the caller has to place it in a
    // hierarchy.
    return ViewDataBinding.<FragmentBlasterHolderBinding>inflateInternal(inflater, R.layout.fragment_blaster_holder, null, false, component);
  }

  public static FragmentBlasterHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlasterHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns a binding for a view already inflated from fragment_blaster_holder, without
    // inflating again.
    return (FragmentBlasterHolderBinding)bind(component, view, R.layout.fragment_blaster_holder);
  }
}
