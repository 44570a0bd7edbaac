/*
 * Abstract binding for fragment_games_holder that holds a GamesHolderViewModel and offers static
 * factories to inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call inflateInternal or bind
 * with R.layout.fragment_games_holder and return the subclass picked by that layout id.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.games.holder.GamesHolderViewModel;

/**
 * Binding for the fragment_games_holder layout. The catalog or profiles fragment is placed in its
 * fragmentContainerView by id, so the binding exposes no views.
 */
public abstract class FragmentGamesHolderBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel. getViewModel returns it as is, and it is null until
   * set.
   */
  @Bindable
  protected GamesHolderViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks, and the subclass passes 0.
   */
  protected FragmentGamesHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable GamesHolderViewModel viewModel);

  @Nullable
  public GamesHolderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGamesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGamesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and it becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentGamesHolderBinding>inflateInternal(inflater, R.layout.fragment_games_holder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGamesHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGamesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a view
    // tree.
    return ViewDataBinding.<FragmentGamesHolderBinding>inflateInternal(inflater, R.layout.fragment_games_holder, null, false, component);
  }

  public static FragmentGamesHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGamesHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_games_holder layout, since the layout id
    // chooses the binding class.
    return (FragmentGamesHolderBinding)bind(component, view, R.layout.fragment_games_holder);
  }
}
