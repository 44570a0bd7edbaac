/*
 * Abstract binding for fragment_link_container that holds the flContainer FrameLayout and a
 * LinkContainerViewModel, and offers static factories to inflate or bind that layout. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and defer to the
 * deprecated ones. Those pass R.layout.fragment_link_container to inflateInternal or bind and
 * return the subclass chosen by that layout id.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.link.container.LinkContainerViewModel;

/**
 * Binding for the fragment_link_container layout. flContainer is fixed when the binding is
 * built; the view model can be replaced later.
 */
public abstract class FragmentLinkContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Null until setViewModel runs. getViewModel returns it as is.
   */
  @Bindable
  protected LinkContainerViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields. flContainer comes from the
   * subclass's bind slot 1.
   */
  protected FragmentLinkContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  public abstract void setViewModel(@Nullable LinkContainerViewModel viewModel);

  @Nullable
  public LinkContainerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLinkContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinkContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root becomes the parent of the inflated layout. Otherwise it only
    // supplies layout params.
    return ViewDataBinding.<FragmentLinkContainerBinding>inflateInternal(inflater, R.layout.fragment_link_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinkContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinkContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must add the root to a view tree.
    return ViewDataBinding.<FragmentLinkContainerBinding>inflateInternal(inflater, R.layout.fragment_link_container, null, false, component);
  }

  public static FragmentLinkContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLinkContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_link_container layout.
    return (FragmentLinkContainerBinding)bind(component, view, R.layout.fragment_link_container);
  }
}
