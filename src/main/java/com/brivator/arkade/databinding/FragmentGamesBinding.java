/*
 * Exposes the current-profile card and its avatar, name and description views from fragment_games,
 * plus the profile tab layout and its games pager, as final fields. It also holds a slot for a
 * GamesViewModel. The inflate and bind overloads all end at R.layout.fragment_games, using
 * DataBindingUtil's default component when the caller passes none. The concrete subclass supplies
 * the views through the constructor.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.games.GamesViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the fragment_games layout: the card of the profile active on the blaster and the
 * mobile/PC profile tabs.
 */
public abstract class FragmentGamesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCurrentProfile;

  @NonNull
  public final ImageView ivGameAvatar;

  @NonNull
  public final TabLayout tlProfile;

  @NonNull
  public final TextView tvProfileDescription;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final ViewPager2 vpGames;

  /**
   * Set only through the subclass's setViewModel. getViewModel returns null before that.
   */
  @Bindable
  protected GamesViewModel mViewModel;

  /**
   * Arguments arrive in name order. The subclass fills them from slots 1, 2, 5, 4, 3 and 6 of its
   * bindings array.
   */
  protected FragmentGamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCurrentProfile, ImageView ivGameAvatar, TabLayout tlProfile,
      TextView tvProfileDescription, TextView tvProfileName, ViewPager2 vpGames) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCurrentProfile = clCurrentProfile;
    this.ivGameAvatar = ivGameAvatar;
    this.tlProfile = tlProfile;
    this.tvProfileDescription = tvProfileDescription;
    this.tvProfileName = tvProfileName;
    this.vpGames = vpGames;
  }

  public abstract void setViewModel(@Nullable GamesViewModel viewModel);

  @Nullable
  public GamesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGamesBinding>inflateInternal(inflater, R.layout.fragment_games, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and with attachToRoot false, so the caller attaches the root itself.
   */
  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGamesBinding>inflateInternal(inflater, R.layout.fragment_games, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_games, using the default component.
   */
  public static FragmentGamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGamesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_games, since that is the layout id
    // passed to bind.
    return (FragmentGamesBinding)bind(component, view, R.layout.fragment_games);
  }
}
