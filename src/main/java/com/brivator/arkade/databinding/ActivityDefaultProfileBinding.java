/*
 * Declares the abstract view holder for the activity_default_profile layout: a
 * DefaultProfileViewModel variable plus final references to sixteen views, which a subclass
 * supplies through the constructor. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_default_profile. When no
 * component is passed, they use DataBindingUtil's default component, and they cast the result to
 * this type.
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
import com.brivator.arkade.ui.screens.games.mapping.standart.mobile.DefaultProfileViewModel;

public abstract class ActivityDefaultProfileBinding extends ViewDataBinding {

    // Variables
    @Bindable
    protected DefaultProfileViewModel mViewModel;
    // Views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.ImageView bgBlaster;
    @NonNull
    public final android.widget.ImageView bgGamepad;
    @NonNull
    public final android.widget.Button btActivate;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clButtons;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final android.widget.ImageView imActive;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout mlPage1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mlRoot;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvButtons;
    @NonNull
    public final com.smarteist.autoimageslider.SliderView svBlaster;
    @NonNull
    public final com.smarteist.autoimageslider.SliderView svGamepad;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable slots the subclass
     * will watch; each view argument is stored in its field as given.
     */
    protected ActivityDefaultProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.ImageView bgBlaster
        , android.widget.ImageView bgGamepad
        , android.widget.Button btActivate
        , androidx.constraintlayout.widget.ConstraintLayout clButtons
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , android.widget.ImageView imActive
        , android.widget.ImageView ivAvatar
        , androidx.constraintlayout.motion.widget.MotionLayout mlPage1
        , androidx.constraintlayout.widget.ConstraintLayout mlRoot
        , androidx.recyclerview.widget.RecyclerView rvButtons
        , com.smarteist.autoimageslider.SliderView svBlaster
        , com.smarteist.autoimageslider.SliderView svGamepad
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvDescription
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.bgBlaster = bgBlaster;
        this.bgGamepad = bgGamepad;
        this.btActivate = btActivate;
        this.clButtons = clButtons;
        this.coordinator = coordinator;
        this.imActive = imActive;
        this.ivAvatar = ivAvatar;
        this.mlPage1 = mlPage1;
        this.mlRoot = mlRoot;
        this.rvButtons = rvButtons;
        this.svBlaster = svBlaster;
        this.svGamepad = svGamepad;
        this.toolbar = toolbar;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
    }

    /**
     * The subclass decides whether storing a model also marks bindings dirty.
     */
    public abstract void setViewModel(@Nullable DefaultProfileViewModel viewModel);

    @Nullable
    public DefaultProfileViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityDefaultProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDefaultProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding created for this layout id is of this type; otherwise it
        // throws ClassCastException.
        return (ActivityDefaultProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_default_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDefaultProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the caller to attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDefaultProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the view is created detached.
        return (ActivityDefaultProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_default_profile, null, false, component);
    }

    @NonNull
    public static ActivityDefaultProfileBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDefaultProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_default_profile, so that bind
        // yields this binding type.
        return (ActivityDefaultProfileBinding)bind(component, view, R.layout.activity_default_profile);
    }
}
