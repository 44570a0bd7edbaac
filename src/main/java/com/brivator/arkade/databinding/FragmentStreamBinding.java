/*
 * Declares the typed binding for the stream layout, with eleven views as public final fields and a
 * bindable StreamViewModel. The subclass passes the views to the constructor and implements
 * setViewModel. The static inflate and bind overloads resolve R.layout.fragment_stream through
 * ViewDataBinding, and the short forms use DataBindingUtil's default component.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.stream.StreamViewModel;

public abstract class FragmentStreamBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor from the subclass's bindings array and
     * never reassigned.
     */
    @NonNull
    public final Button btSetUp;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ConstraintLayout clHolder;
    /**
     * The three LottieAnimationView fields come from the Lottie library.
     */
    @NonNull
    public final LottieAnimationView lavHolder;
    @NonNull
    public final LottieAnimationView lavIcon;
    @NonNull
    public final LottieAnimationView lavSetUp;
    @NonNull
    public final TextView tvConnect;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvDescriptionHolder;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleHolder;
    /**
     * Protected so that the subclass can store it; getViewModel returns it unchanged, null until a
     * view model is set.
     */
    @Bindable
    protected StreamViewModel mViewModel;

    /**
     * Several parameters share a type, so the subclass must pass views in exactly this order; a
     * swap would still compile but would wire the wrong view to a field.
     */
    protected FragmentStreamBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btSetUp, ConstraintLayout clContent, ConstraintLayout clHolder,
        LottieAnimationView lavHolder, LottieAnimationView lavIcon, LottieAnimationView lavSetUp,
        TextView tvConnect, TextView tvDescription, TextView tvDescriptionHolder, TextView tvTitle,
        TextView tvTitleHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSetUp = btSetUp;
        this.clContent = clContent;
        this.clHolder = clHolder;
        this.lavHolder = lavHolder;
        this.lavIcon = lavIcon;
        this.lavSetUp = lavSetUp;
        this.tvConnect = tvConnect;
        this.tvDescription = tvDescription;
        this.tvDescriptionHolder = tvDescriptionHolder;
        this.tvTitle = tvTitle;
        this.tvTitleHolder = tvTitleHolder;
    }

    public abstract void setViewModel(@Nullable StreamViewModel viewModel);

    @Nullable
    public StreamViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentStreamBinding>inflateInternal(inflater, R.layout.fragment_stream, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentStreamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root gets no container layout parameters.
        return ViewDataBinding.<FragmentStreamBinding>inflateInternal(inflater, R.layout.fragment_stream, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentStreamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStreamBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects view to come from fragment_stream.
        return (FragmentStreamBinding) bind(bindingComponent, view, R.layout.fragment_stream);
    }
}
