/*
 * Declares the view handles and the view-model slot for the link-search layout's bindings, along
 * with the static entry points that create one. The constructor sets the seven public view fields
 * once. mViewModel is held here, but its setter is left to the concrete subclass. Each inflate
 * overload without a component passes DataBindingUtil's default component and inflates
 * R.layout.activity_link_search through inflateInternal, while bind attaches to a view that
 * already shows that layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.link.search.LinkSearchViewModel;

public abstract class ActivityLinkSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button btnManualConnect;

  @NonNull
  public final RecyclerView hostRecyclerView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lav;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected LinkSearchViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields a subclass will watch; the
   * view references are stored as given.
   */
  protected ActivityLinkSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnManualConnect, RecyclerView hostRecyclerView, ImageView ivClose,
      LottieAnimationView lav, TextView tvDescription, TextView tvHelp, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnManualConnect = btnManualConnect;
    this.hostRecyclerView = hostRecyclerView;
    this.ivClose = ivClose;
    this.lav = lav;
    this.tvDescription = tvDescription;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
  }

  /**
   * Whether setting the view model triggers a rebind is up to each implementation.
   */
  public abstract void setViewModel(@Nullable LinkSearchViewModel viewModel);

  @Nullable
  public LinkSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLinkSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinkSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLinkSearchBinding>inflateInternal(inflater, R.layout.activity_link_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLinkSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinkSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityLinkSearchBinding>inflateInternal(inflater, R.layout.activity_link_search, null, false, component);
  }

  public static ActivityLinkSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLinkSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen by the layout id passed here, so view should be the root of an
    // inflated activity_link_search.
    return (ActivityLinkSearchBinding)bind(component, view, R.layout.activity_link_search);
  }
}
