/*
 * Declares the typed handle for dialog_radio_list. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_radio_list. The data binding
 * runtime supplies the subclass that fills the five view fields and implements setViewModel. The
 * view fields are final, so a binding stays tied to the one view tree it was built from; only the
 * view model reference can change later.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.dialogs.radio_list.RadioListDialogViewModel;

/**
 * Typed access to dialog_radio_list: the description, the scrolling RadioGroup the dialog fills
 * with item_radio_button rows, the cancel and OK actions, and a RadioListDialogViewModel variable.
 */
public abstract class DialogRadioListBinding extends ViewDataBinding {

    /**
     * Like the other view fields, this is set once by the constructor and refers to the view with
     * the matching id in this layout.
     */
    @NonNull
    public final TextView btCancel;
    @NonNull
    public final TextView btOk;
    @NonNull
    public final RadioGroup rgList;
    @NonNull
    public final ScrollView svContent;
    @NonNull
    public final TextView tvDescription;
    /**
     * Written only by the subclass's setViewModel and read back unchanged by getViewModel.
     */
    @Bindable
    protected RadioListDialogViewModel mViewModel;

    protected DialogRadioListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btCancel
        , TextView btOk
        , RadioGroup rgList
        , ScrollView svContent
        , TextView tvDescription
    ) {
        // The base constructor records the root and the local field count before the five views
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btCancel = btCancel;
        this.btOk = btOk;
        this.rgList = rgList;
        this.svContent = svContent;
        this.tvDescription = tvDescription;
    }

    public abstract void setViewModel(@Nullable RadioListDialogViewModel viewModel);

    @Nullable
    public RadioListDialogViewModel getViewModel() {
        // Null until setViewModel is called, or after it is called with null.
        return mViewModel;
    }

    @NonNull
    public static DialogRadioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null if none was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogRadioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true and root is non-null, the inflated tree is added to root; the
        // binding still refers to the dialog_radio_list views.
        return ViewDataBinding.<DialogRadioListBinding>inflateInternal(inflater, R.layout.dialog_radio_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogRadioListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogRadioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the caller must add the result to a container or use it as dialog
        // content.
        return ViewDataBinding.<DialogRadioListBinding>inflateInternal(inflater, R.layout.dialog_radio_list, null, false, bindingComponent);
    }

    @NonNull
    public static DialogRadioListBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogRadioListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated dialog_radio_list layout.
        return (DialogRadioListBinding) bind(bindingComponent, view, R.layout.dialog_radio_list);
    }
}
