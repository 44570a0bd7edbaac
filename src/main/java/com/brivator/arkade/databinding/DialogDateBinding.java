/*
 * Gives typed access to the date picker and the two action text views of dialog_date, plus a
 * DateDialogViewModel reference. The static inflate methods inflate that layout, and bind wraps
 * one that is already inflated. Both go through ViewDataBinding, which builds the concrete
 * subclass and passes the three views to the protected constructor.
 */
package com.brivator.arkade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.dialogs.date.DateDialogViewModel;

/**
 * Typed access to dialog_date: the DatePicker with its cancel and OK actions, and a
 * DateDialogViewModel variable.
 */
public abstract class DialogDateBinding extends ViewDataBinding {

    @NonNull
    public final TextView btCancel;
    @NonNull
    public final TextView btOk;
    @NonNull
    public final DatePicker datePicker;
    /**
     * Null until the subclass's setViewModel stores a value; getViewModel returns it as is.
     */
    @Bindable
    protected DateDialogViewModel mViewModel;

    /**
     * Views arrive in alphabetical order of field name (btCancel, btOk, datePicker), so a subclass
     * must pass them in that order, not the layout's.
     */
    protected DialogDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btCancel
        , TextView btOk
        , DatePicker datePicker
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCancel = btCancel;
        this.btOk = btOk;
        this.datePicker = datePicker;
    }

    public abstract void setViewModel(@Nullable DateDialogViewModel viewModel);

    @Nullable
    public DateDialogViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true and a non-null root, the dialog layout is added to root; with
     * attachToRoot false, a non-null root only provides layout parameters.
     */
    @NonNull
    public static DialogDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogDateBinding>inflateInternal(inflater, R.layout.dialog_date, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, for a caller that places getRoot() itself.
     */
    @NonNull
    public static DialogDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogDateBinding>inflateInternal(inflater, R.layout.dialog_date, null, false, bindingComponent);
    }

    /**
     * Delegates to the deprecated overload with the default binding component.
     */
    @NonNull
    public static DialogDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated dialog_date layout.
        return (DialogDateBinding) bind(bindingComponent, view, R.layout.dialog_date);
    }
}
