/*
 * Declares the typed views and the bindable view-model slot for the cancel-firmware-update dialog
 * layout. It also provides static factories that inflate the layout or wrap an inflated view. The
 * factories pass the dialog_cancel_firmware_update layout id to ViewDataBinding, which builds the
 * concrete binding. The component-less overloads use DataBindingUtil's default component. Both
 * actions, cancel and continue, are TextView fields, and the divider is the app's own
 * ArkadeItemDividerView.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.dialogs.firmware.CancelFirmwareUpdateDialogViewModel;
import com.brivator.arkade.view.ArkadeItemDividerView;

public abstract class DialogCancelFirmwareUpdateBinding extends ViewDataBinding {
    @NonNull
    public final TextView btCancel;
    @NonNull
    public final TextView btContinue;
    @NonNull
    public final ArkadeItemDividerView divider;
    @NonNull
    public final TextView tvDescription;
    /**
     * Set only through the subclass's setViewModel. Until then, getViewModel returns null.
     */
    @Bindable
    protected CancelFirmwareUpdateDialogViewModel mViewModel;

    protected DialogCancelFirmwareUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btCancel
        , TextView btContinue
        , ArkadeItemDividerView divider
        , TextView tvDescription
    ) {
        // Passes the observed-field count to the base class before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btCancel = btCancel;
        this.btContinue = btContinue;
        this.divider = divider;
        this.tvDescription = tvDescription;
    }

    public abstract void setViewModel(@Nullable CancelFirmwareUpdateDialogViewModel viewModel);

    @Nullable
    public CancelFirmwareUpdateDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogCancelFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCancelFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates dialog_cancel_firmware_update and returns its binding.
        return ViewDataBinding.<DialogCancelFirmwareUpdateBinding>inflateInternal(inflater, R.layout.dialog_cancel_firmware_update, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCancelFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCancelFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the caller adds the root view, for example as the
        // dialog's content.
        return ViewDataBinding.<DialogCancelFirmwareUpdateBinding>inflateInternal(inflater, R.layout.dialog_cancel_firmware_update, null, false, component);
    }

    public static DialogCancelFirmwareUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCancelFirmwareUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view inflated from this dialog layout, cast to this type.
        return (DialogCancelFirmwareUpdateBinding)bind(component, view, R.layout.dialog_cancel_firmware_update);
    }
}
