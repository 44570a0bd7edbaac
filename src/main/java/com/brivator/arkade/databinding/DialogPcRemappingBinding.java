/*
 * Base type for the dialog_pc_remapping binding: it holds the cancel and OK views, the search
 * field and the list found at inflation, plus the view model field the concrete binding sets. Its
 * inflate and bind methods resolve R.layout.dialog_pc_remapping through ViewDataBinding. The
 * overloads without a component use DataBindingUtil's default one.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.dialogs.pc_remapping.PcRemappingDialogViewModel;

/**
 * Typed access to dialog_pc_remapping: the search field, the command list, the cancel and OK
 * actions, and a PcRemappingDialogViewModel variable.
 */
public abstract class DialogPcRemappingBinding extends ViewDataBinding {

    /**
     * Final references, set once by the constructor from mapped view slots.
     */
    @NonNull
    public final TextView btCancel;
    @NonNull
    public final TextView btOk;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected PcRemappingDialogViewModel mViewModel;

    protected DialogPcRemappingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btCancel
        , TextView btOk
        , EditText etSearch
        , RecyclerView recyclerView
    ) {
        // The concrete binding passes 1 here, for the one LiveData it observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.btCancel = btCancel;
        this.btOk = btOk;
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
    }

    /**
     * In the concrete binding this also marks the binding dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable PcRemappingDialogViewModel viewModel);

    @Nullable
    public PcRemappingDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogPcRemappingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPcRemappingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root gives layout params, and the views join it only when attachToRoot is true.
        return ViewDataBinding.<DialogPcRemappingBinding>inflateInternal(inflater, R.layout.dialog_pc_remapping, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogPcRemappingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPcRemappingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and attachToRoot false: the result is a detached view hierarchy.
        return ViewDataBinding.<DialogPcRemappingBinding>inflateInternal(inflater, R.layout.dialog_pc_remapping, null, false, bindingComponent);
    }

    @NonNull
    public static DialogPcRemappingBinding bind(@NonNull View view) {
        // Delegates with the default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPcRemappingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated dialog_pc_remapping layout.
        return (DialogPcRemappingBinding) bind(bindingComponent, view, R.layout.dialog_pc_remapping);
    }
}
