/*
 * Declares the typed view fields and the bindable view-model slot for the firmware-update screen
 * layout. It also provides the static inflate and bind entry points. Each entry point passes the
 * activity_update_firmware layout id to ViewDataBinding, which builds the concrete binding.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.firmware.update.UpdateFirmwareViewModel;

public abstract class ActivityUpdateFirmwareBinding extends ViewDataBinding {
    @NonNull
    public final Button btAction;
    @NonNull
    public final FrameLayout flState;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivState;
    @NonNull
    public final ProgressBar prUpdate;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTitle;
    /**
     * Set by the subclass's setViewModel. Before the first set, getViewModel returns null.
     */
    @Bindable
    protected UpdateFirmwareViewModel mViewModel;

    protected ActivityUpdateFirmwareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btAction
        , FrameLayout flState
        , ImageView ivClose
        , ImageView ivState
        , ProgressBar prUpdate
        , TextView tvDescription
        , TextView tvTitle
    ) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btAction = btAction;
        this.flState = flState;
        this.ivClose = ivClose;
        this.ivState = ivState;
        this.prUpdate = prUpdate;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable UpdateFirmwareViewModel viewModel);

    @Nullable
    public UpdateFirmwareViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the overload below. root and attachToRoot
        // behave as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates activity_update_firmware and returns the binding built for that layout.
        return ViewDataBinding.<ActivityUpdateFirmwareBinding>inflateInternal(inflater, R.layout.activity_update_firmware, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root the layout is inflated without parent layout params, so root-level
        // layout attributes that need a parent are not applied.
        return ViewDataBinding.<ActivityUpdateFirmwareBinding>inflateInternal(inflater, R.layout.activity_update_firmware, null, false, component);
    }

    public static ActivityUpdateFirmwareBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpdateFirmwareBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the base class for the binding of this view under the activity_update_firmware
        // layout id, then casts it.
        return (ActivityUpdateFirmwareBinding)bind(component, view, R.layout.activity_update_firmware);
    }
}
