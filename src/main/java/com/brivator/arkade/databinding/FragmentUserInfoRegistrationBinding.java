/*
 * Declares the typed binding for the user-info registration layout, with seventeen views as public
 * final fields plus a bindable UserInfoRegistrationViewModel. A concrete subclass must supply the
 * views through the constructor and implement setViewModel. Each static inflate or bind overload
 * ends in ViewDataBinding with R.layout.fragment_user_info_registration, and the short forms pass
 * DataBindingUtil's default component.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.registration.user_info.UserInfoRegistrationViewModel;

public abstract class FragmentUserInfoRegistrationBinding extends ViewDataBinding {

    @NonNull
    public final Button btNext;
    @NonNull
    public final ConstraintLayout clBorn;
    /**
     * clContent is typed as LinearLayout, unlike the other cl fields, which are ConstraintLayout;
     * code that treats it as a ConstraintLayout would fail the cast.
     */
    @NonNull
    public final LinearLayout clContent;
    @NonNull
    public final ConstraintLayout clCountry;
    @NonNull
    public final ConstraintLayout clDetectCountry;
    @NonNull
    public final ConstraintLayout clGender;
    /**
     * This is the framework android.widget.Switch, not an AndroidX variant.
     */
    @NonNull
    public final Switch swDetectCountry;
    @NonNull
    public final TextView tvBorn;
    @NonNull
    public final TextView tvBornLabel;
    @NonNull
    public final TextView tvCountry;
    @NonNull
    public final TextView tvCountryLabel;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvDetectCountryLabel;
    @NonNull
    public final TextView tvGender;
    @NonNull
    public final TextView tvGenderLabel;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final TextView tvTitle;
    /**
     * Protected so that the subclass can store it; getViewModel returns it unchanged, null until a
     * view model is set.
     */
    @Bindable
    protected UserInfoRegistrationViewModel mViewModel;

    /**
     * Nine parameters are TextView and four are ConstraintLayout, so the subclass must pass views
     * in exactly this order; a swap still compiles but wires the wrong view to a field.
     */
    protected FragmentUserInfoRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btNext, ConstraintLayout clBorn, LinearLayout clContent,
        ConstraintLayout clCountry, ConstraintLayout clDetectCountry, ConstraintLayout clGender,
        Switch swDetectCountry, TextView tvBorn, TextView tvBornLabel, TextView tvCountry,
        TextView tvCountryLabel, TextView tvDescription, TextView tvDetectCountryLabel,
        TextView tvGender, TextView tvGenderLabel, TextView tvSkip, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btNext = btNext;
        this.clBorn = clBorn;
        this.clContent = clContent;
        this.clCountry = clCountry;
        this.clDetectCountry = clDetectCountry;
        this.clGender = clGender;
        this.swDetectCountry = swDetectCountry;
        this.tvBorn = tvBorn;
        this.tvBornLabel = tvBornLabel;
        this.tvCountry = tvCountry;
        this.tvCountryLabel = tvCountryLabel;
        this.tvDescription = tvDescription;
        this.tvDetectCountryLabel = tvDetectCountryLabel;
        this.tvGender = tvGender;
        this.tvGenderLabel = tvGenderLabel;
        this.tvSkip = tvSkip;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable UserInfoRegistrationViewModel viewModel);

    public UserInfoRegistrationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentUserInfoRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserInfoRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentUserInfoRegistrationBinding>inflateInternal(inflater, R.layout.fragment_user_info_registration, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUserInfoRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserInfoRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root gets no container layout parameters.
        return ViewDataBinding.<FragmentUserInfoRegistrationBinding>inflateInternal(inflater, R.layout.fragment_user_info_registration, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentUserInfoRegistrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserInfoRegistrationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects view to come from fragment_user_info_registration.
        return (FragmentUserInfoRegistrationBinding) bind(bindingComponent, view, R.layout.fragment_user_info_registration);
    }
}
