/*
 * Declares seven views of fragment_game_details as final fields: a Play button, a placeholder, an
 * icon, a content column, a scroll view and two texts. It also declares a slot for a
 * GameDetailsViewModel. The inflate and bind overloads all resolve to
 * R.layout.fragment_game_details, and the default component is used when none is passed. The
 * concrete subclass supplies the views and reads ldHolderState from the view model slot on each
 * rebind.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.game_details.GameDetailsViewModel;
import com.brivator.arkade.view.PlaceHolderView;

/**
 * Binding for the fragment_game_details layout. The fragment fills the header and appends the body
 * items to llContent; the placeholder follows the view model's ldHolderState and hides svContent
 * while it shows.
 */
public abstract class FragmentGameDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btGooglePlay;

  /**
   * The subclass passes this view to the placeholder binding adapters, together with svContent on
   * a full refresh and with the holder state value on every rebind.
   */
  @NonNull
  public final PlaceHolderView holder;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvDeveloper;

  @NonNull
  public final TextView tvName;

  /**
   * Unlike the view fields, this value changes over time: the subclass overwrites it in
   * setViewModel and reads it at the start of each executeBindings.
   */
  @Bindable
  protected GameDetailsViewModel mViewModel;

  /**
   * Parameters are in name order, not layout order. The subclass fills holder from slot 1,
   * svContent from slot 2 and btGooglePlay from slot 6, for example.
   */
  protected FragmentGameDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btGooglePlay, PlaceHolderView holder, ImageView ivIcon, LinearLayout llContent,
      ScrollView svContent, TextView tvDeveloper, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGooglePlay = btGooglePlay;
    this.holder = holder;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.svContent = svContent;
    this.tvDeveloper = tvDeveloper;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable GameDetailsViewModel viewModel);

  @Nullable
  public GameDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static FragmentGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameDetailsBinding>inflateInternal(inflater, R.layout.fragment_game_details, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller attaches the returned root
   * itself.
   */
  @NonNull
  public static FragmentGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGameDetailsBinding>inflateInternal(inflater, R.layout.fragment_game_details, null, false, component);
  }

  /**
   * Wraps an existing fragment_game_details view instead of inflating one.
   */
  public static FragmentGameDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGameDetailsBinding)bind(component, view, R.layout.fragment_game_details);
  }
}
