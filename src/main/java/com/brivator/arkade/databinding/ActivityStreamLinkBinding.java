/*
 * Declares the typed handle for the stream-link screen: four view references, a bindable view
 * model, and static factories that all end in the data binding base class for the
 * activity_stream_link layout. Callers get an instance through inflate or bind, and the subclass
 * decides how setViewModel reacts.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.link.stream.StreamLinkViewModel;

public abstract class ActivityStreamLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SurfaceView surfaceView;

  @Bindable
  protected StreamLinkViewModel mViewModel;

  /**
   * The caller passes the observed-field count and views it has already located; the references
   * are stored as given.
   */
  protected ActivityStreamLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImageView, ProgressBar progressBar, ConstraintLayout rootView,
      SurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.surfaceView = surfaceView;
  }

  /**
   * Left to the subclass, which decides whether a new view model also marks the binding dirty and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable StreamLinkViewModel viewModel);

  @Nullable
  public StreamLinkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStreamLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStreamLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding created for that layout.
    return ViewDataBinding.<ActivityStreamLinkBinding>inflateInternal(inflater, R.layout.activity_stream_link, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStreamLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStreamLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root element's layout params are not resolved against any
    // parent.
    return ViewDataBinding.<ActivityStreamLinkBinding>inflateInternal(inflater, R.layout.activity_stream_link, null, false, component);
  }

  @NonNull
  public static ActivityStreamLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStreamLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view of this layout; the cast is needed because the base call
    // returns the general binding type.
    return (ActivityStreamLinkBinding)bind(component, view, R.layout.activity_stream_link);
  }
}
