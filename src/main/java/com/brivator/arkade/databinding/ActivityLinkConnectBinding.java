/*
 * Gives the link connect screen final, typed view references and a LinkConnectViewModel slot,
 * created by inflating activity_link_connect or by binding a root already inflated from it. Every
 * factory ends in ViewDataBinding, which builds the concrete subclass for this layout and passes
 * the views it found into the protected constructor. That subclass implements setViewModel, and
 * getViewModel returns what it stored.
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
import com.brivator.arkade.ui.screens.link.connect.LinkConnectViewModel;

/**
 * Typed access to the activity_link_connect layout: the four IP address fields (two-way bound by
 * the subclass), the dots between them, the continue and back buttons and the texts, and a
 * LinkConnectViewModel variable.
 */
public abstract class ActivityLinkConnectBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btContinue;
    @NonNull
    public final android.widget.EditText etIp1;
    @NonNull
    public final android.widget.EditText etIp2;
    @NonNull
    public final android.widget.EditText etIp3;
    @NonNull
    public final android.widget.EditText etIp4;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvDot1;
    @NonNull
    public final android.widget.TextView tvDot2;
    @NonNull
    public final android.widget.TextView tvDot3;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Null until setViewModel on the subclass stores one, and getViewModel reads it back
     * unchanged.
     */
    @Bindable
    protected LinkConnectViewModel mViewModel;

    /**
     * The concrete subclass passes eleven views in this order. etIp1 to etIp4 share one type, and
     * so do the five TextViews, so arguments out of order still compile but leave fields pointing
     * at the wrong views.
     */
    protected ActivityLinkConnectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btContinue
        , android.widget.EditText etIp1
        , android.widget.EditText etIp2
        , android.widget.EditText etIp3
        , android.widget.EditText etIp4
        , android.widget.ImageView ivBack
        , android.widget.TextView tvDescription
        , android.widget.TextView tvDot1
        , android.widget.TextView tvDot2
        , android.widget.TextView tvDot3
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btContinue = btContinue;
        this.etIp1 = etIp1;
        this.etIp2 = etIp2;
        this.etIp3 = etIp3;
        this.etIp4 = etIp4;
        this.ivBack = ivBack;
        this.tvDescription = tvDescription;
        this.tvDot1 = tvDot1;
        this.tvDot2 = tvDot2;
        this.tvDot3 = tvDot3;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable LinkConnectViewModel viewModel);

    @Nullable
    public LinkConnectViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is false, root only lends layout parameters and the caller adds getRoot()
     * itself. The default component may be null if none was ever set.
     */
    @NonNull
    public static ActivityLinkConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLinkConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityLinkConnectBinding>inflateInternal(inflater, R.layout.activity_link_connect, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent is given, so LayoutInflater does not apply the layout_ attributes of the root
     * view.
     */
    @NonNull
    public static ActivityLinkConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLinkConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityLinkConnectBinding>inflateInternal(inflater, R.layout.activity_link_connect, null, false, bindingComponent);
    }

    /**
     * Accepts only a root inflated from activity_link_connect, because the library chooses the
     * implementation from the tag on that view.
     */
    @NonNull
    public static ActivityLinkConnectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLinkConnectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds because the mapper returns this layout's subclass for
        // R.layout.activity_link_connect.
        return (ActivityLinkConnectBinding) bind(bindingComponent, view, R.layout.activity_link_connect);
    }
}
