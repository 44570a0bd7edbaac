/*
 * Exposes the sixteen named views of the activity_pc_default_profile layout as final fields and
 * keeps one PcDefaultProfileViewModel reference for a subclass to set. Instances come from the
 * static inflate methods, which inflate the layout resource, or from bind, which wraps a view
 * already inflated from it. Both routes pass through ViewDataBinding, which creates the concrete
 * subclass. That subclass hands the views to the protected constructor, which assigns each field
 * exactly once. getViewModel returns whatever setViewModel last stored, or null before the first
 * call.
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
import com.brivator.arkade.ui.screens.games.mapping.standart.pc.PcDefaultProfileViewModel;

/**
 * Typed access to the activity_pc_default_profile layout: the profile header, the collapsing
 * slider pages for the blaster and the keyboard and mouse, the activate controls and the
 * buttons list, and a PcDefaultProfileViewModel variable.
 */
public abstract class ActivityPcDefaultProfileBinding extends ViewDataBinding {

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
     * Stays null until the subclass's setViewModel stores a value; getViewModel only reads it.
     */
    @Bindable
    protected PcDefaultProfileViewModel mViewModel;

    /**
     * The sixteen views arrive in alphabetical order of field name, and each parameter is assigned
     * straight to the field of the same name, so a subclass must pass them in this exact order.
     * _localFieldCount goes to ViewDataBinding as the number of observed fields.
     */
    protected ActivityPcDefaultProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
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

    public abstract void setViewModel(@Nullable PcDefaultProfileViewModel viewModel);

    @Nullable
    public PcDefaultProfileViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true and a non-null root, the inflated layout is added to root; with
     * attachToRoot false, a non-null root only supplies layout parameters.
     */
    @NonNull
    public static ActivityPcDefaultProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Does the inflation for the overload above, which passes
     * DataBindingUtil.getDefaultComponent() as bindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityPcDefaultProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityPcDefaultProfileBinding>inflateInternal(inflater, R.layout.activity_pc_default_profile, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add getRoot() to a view
     * tree itself.
     */
    @NonNull
    public static ActivityPcDefaultProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPcDefaultProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityPcDefaultProfileBinding>inflateInternal(inflater, R.layout.activity_pc_default_profile, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from activity_pc_default_profile; the cast relies on that
     * layout id resolving to this binding type.
     */
    @NonNull
    public static ActivityPcDefaultProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPcDefaultProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityPcDefaultProfileBinding) bind(bindingComponent, view, R.layout.activity_pc_default_profile);
    }
}
