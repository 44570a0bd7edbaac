/*
 * Exposes the placeholder, recycler view and swipe-refresh layout of fragment_games_catalog as
 * final fields, plus a slot for a GamesCatalogViewModel. Every inflate or bind overload ends at
 * R.layout.fragment_games_catalog, and DataBindingUtil's default component is used when none is
 * passed. A concrete subclass supplies the three views through the constructor and implements
 * setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.game_catalog.GamesCatalogViewModel;
import com.brivator.arkade.view.PlaceHolderView;

/**
 * Binding for the fragment_games_catalog layout. The search field is two-way bound to ldSearch, the
 * swipe layout's refreshing state follows ldSrlProgress and the placeholder follows ldHolderState.
 */
public abstract class FragmentGamesCatalogBinding extends ViewDataBinding {
  @NonNull
  public final PlaceHolderView holder;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final SwipeRefreshLayout srlContent;

  /**
   * Null until the subclass's setViewModel stores a model. getViewModel returns it unchanged.
   */
  @Bindable
  protected GamesCatalogViewModel mViewModel;

  /**
   * Stores the three views in the order given, after the base class has recorded the root and the
   * observed-field count.
   */
  protected FragmentGamesCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlaceHolderView holder, RecyclerView rvGames, SwipeRefreshLayout srlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holder = holder;
    this.rvGames = rvGames;
    this.srlContent = srlContent;
  }

  public abstract void setViewModel(@Nullable GamesCatalogViewModel viewModel);

  @Nullable
  public GamesCatalogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentGamesCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGamesCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGamesCatalogBinding>inflateInternal(inflater, R.layout.fragment_games_catalog, root, attachToRoot, component);
  }

  /**
   * Takes no parent and ends in inflateInternal with a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentGamesCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGamesCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGamesCatalogBinding>inflateInternal(inflater, R.layout.fragment_games_catalog, null, false, component);
  }

  /**
   * Wraps an existing fragment_games_catalog view instead of inflating a new one.
   */
  public static FragmentGamesCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGamesCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_games_catalog, the layout id passed
    // to bind.
    return (FragmentGamesCatalogBinding)bind(component, view, R.layout.fragment_games_catalog);
  }
}
