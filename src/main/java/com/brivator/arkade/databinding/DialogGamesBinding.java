/*
 * Gives typed access to the games list, its empty-state layout, the another-app action and the
 * PlaceHolderView of dialog_games, plus a GamesDialogViewModel reference. The static inflate
 * methods inflate that layout, and bind wraps one that is already inflated. Both go through
 * ViewDataBinding, which builds the concrete subclass and hands the four views to the protected
 * constructor. getViewModel returns what the subclass's setViewModel stored, or null before that.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.dialogs.games.GamesDialogViewModel;
import com.brivator.arkade.view.PlaceHolderView;

/**
 * Typed access to dialog_games: the games list, its empty state, the "another app" action, the
 * loading holder, and a GamesDialogViewModel variable.
 */
public abstract class DialogGamesBinding extends ViewDataBinding {

    @NonNull
    public final PlaceHolderView holder;
    @NonNull
    public final LinearLayout llEmptyList;
    @NonNull
    public final RecyclerView rvGames;
    @NonNull
    public final TextView tvAnotherApp;
    /**
     * Null until setViewModel in the subclass stores a value.
     */
    @Bindable
    protected GamesDialogViewModel mViewModel;

    /**
     * Views arrive in alphabetical order of field name (holder, llEmptyList, rvGames,
     * tvAnotherApp), so a subclass must pass them in that order.
     */
    protected DialogGamesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PlaceHolderView holder
        , LinearLayout llEmptyList
        , RecyclerView rvGames
        , TextView tvAnotherApp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.holder = holder;
        this.llEmptyList = llEmptyList;
        this.rvGames = rvGames;
        this.tvAnotherApp = tvAnotherApp;
    }

    public abstract void setViewModel(@Nullable GamesDialogViewModel viewModel);

    @Nullable
    public GamesDialogViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true and a non-null root, the dialog layout is added to root; with
     * attachToRoot false, a non-null root only provides layout parameters.
     */
    @NonNull
    public static DialogGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogGamesBinding>inflateInternal(inflater, R.layout.dialog_games, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching; the caller places getRoot() itself.
     */
    @NonNull
    public static DialogGamesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogGamesBinding>inflateInternal(inflater, R.layout.dialog_games, null, false, bindingComponent);
    }

    /**
     * Delegates to the deprecated overload with the default binding component.
     */
    @NonNull
    public static DialogGamesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogGamesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated dialog_games layout.
        return (DialogGamesBinding) bind(bindingComponent, view, R.layout.dialog_games);
    }
}
