/*
 * Abstract binding for fragment_link_holder that holds one Button, two LottieAnimationViews, two
 * TextViews and a LinkHolderViewModel, and offers static factories to inflate or bind that layout.
 * The constructor stores the views in its parameter order, btConnect, lavPc, lavSetUp,
 * tvDescription, tvTitle, which a subclass must follow. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those hand
 * R.layout.fragment_link_holder to inflateInternal or bind.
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
import com.brivator.arkade.ui.screens.link.holder.LinkHolderViewModel;

/**
 * Holds the views with ids in fragment_link_holder (the connect prompt) and the bound
 * LinkHolderViewModel. The subclass does the actual binding.
 */
public abstract class FragmentLinkHolderBinding extends ViewDataBinding {
  @NonNull
  public final Button btConnect;

  @NonNull
  public final LottieAnimationView lavPc;

  @NonNull
  public final LottieAnimationView lavSetUp;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until the subclass's setViewModel runs. getViewModel returns the stored reference.
   */
  @Bindable
  protected LinkHolderViewModel mViewModel;

  protected FragmentLinkHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConnect, LottieAnimationView lavPc, LottieAnimationView lavSetUp,
      TextView tvDescription, TextView tvTitle) {
    // _localFieldCount sizes the base class's table of observed fields. The five views follow it
    // in a fixed order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btConnect = btConnect;
    this.lavPc = lavPc;
    this.lavSetUp = lavSetUp;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the subclass decides whether a new view model sets dirty bits and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable LinkHolderViewModel viewModel);

  @Nullable
  public LinkHolderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLinkHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinkHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and it becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentLinkHolderBinding>inflateInternal(inflater, R.layout.fragment_link_holder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinkHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinkHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned detached.
    return ViewDataBinding.<FragmentLinkHolderBinding>inflateInternal(inflater, R.layout.fragment_link_holder, null, false, component);
  }

  public static FragmentLinkHolderBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLinkHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so view must be the root of an inflated
    // fragment_link_holder layout.
    return (FragmentLinkHolderBinding)bind(component, view, R.layout.fragment_link_holder);
  }
}
