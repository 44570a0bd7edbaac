package com.brivator.arkade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.registration.user_info.UserInfoRegistrationViewModel;

/**
 * Binds swDetectCountry two ways to ldDetectLocation. Dirty bits: 0x1 is ldDetectLocation, 0x2 is
 * the viewModel variable, and 0x4 is full invalidation (one-time setup).
 */
public class FragmentUserInfoRegistrationBindingImpl extends FragmentUserInfoRegistrationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 (root and switch) are found by their binding tags; the id-only views
        // follow in layout order, giving the 18 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.clContent, 4);
        sViewsWithIds.put(R.id.clDetectCountry, 5);
        sViewsWithIds.put(R.id.tvDetectCountryLabel, 6);
        sViewsWithIds.put(R.id.clCountry, 7);
        sViewsWithIds.put(R.id.tvCountryLabel, 8);
        sViewsWithIds.put(R.id.tvCountry, 9);
        sViewsWithIds.put(R.id.clGender, 10);
        sViewsWithIds.put(R.id.tvGenderLabel, 11);
        sViewsWithIds.put(R.id.tvGender, 12);
        sViewsWithIds.put(R.id.clBorn, 13);
        sViewsWithIds.put(R.id.tvBornLabel, 14);
        sViewsWithIds.put(R.id.tvBorn, 15);
        sViewsWithIds.put(R.id.btNext, 16);
        sViewsWithIds.put(R.id.tvSkip, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Two-way binding for the switch's checked state. It writes the switch value back into
     * ldDetectLocation and does nothing when the view model or its LiveData is null.
     */
    private InverseBindingListener swDetectCountryandroidCheckedAttrChanged = new InverseBindingListener() {
        // The switch state is read before the null checks. With no view model or no LiveData, the
        // user's change stays on the switch but is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.ldDetectLocation.getValue()
            boolean ldDetectLocationGetValueNN = swDetectCountry.isChecked();
            // viewModel
            UserInfoRegistrationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ldDetectLocation
            MutableLiveData<Boolean> viewModelLdDetectLocation = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLdDetectLocation = viewModel.getLdDetectLocation();

                if (viewModelLdDetectLocation != null) {

                    viewModelLdDetectLocation.setValue(((boolean) (ldDetectLocationGetValueNN)));
                }
            }
        }
    };

    public FragmentUserInfoRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 must cover the highest slot index, 17 for tvSkip. A new view with an id needs a new
        // slot and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentUserInfoRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: slot 0 is ldDetectLocation, matching onFieldChange. The views
        // follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the root and the switch.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swDetectCountry.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidation, so the first binding pass attaches the
        // inverse listener and sets the switch from the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setters, LiveData callbacks and executeBindings all touch mDirtyFlags. They share this
        // lock so that no bit is lost between a read and a clear.
        synchronized(this) {
                // 0x4 is part of the 0x7 mask, so a full pass also rereads the switch value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "viewModel" variable
        if (2 == variableId) {
            setViewModel((com.brivator.arkade.ui.screens.registration.user_info.UserInfoRegistrationViewModel) variable);
        }
        else {
            // Returning false for any other id tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivator.arkade.ui.screens.registration.user_info.UserInfoRegistrationViewModel ViewModel) {
        // mViewModel is written outside the lock. executeBindings reads it once into a local, so a
        // pass works with a single view model throughout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model makes ldDetectLocation get looked up again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot passed to updateLiveDataRegistration(0, ...) in
                // executeBindings. The two numbers must stay equal.
                return onChangeViewModelLdDetectLocation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLdDetectLocation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLdDetectLocation, int fieldId) {
        // For LiveData, fieldId 0 stands for a value change. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that this change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A change that arrives
            // during the pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The default is false. A null view model, a null LiveData or a null value (safeUnbox
        // turns null into false) leaves the switch unchecked.
        boolean viewModelLdDetectLocationGetValueNN = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLdDetectLocation = null;
        com.brivator.arkade.ui.screens.registration.user_info.UserInfoRegistrationViewModel viewModel = mViewModel;

        // 0x7 = 0x1|0x2|0x4: the switch value depends on its own LiveData, the view model, and
        // full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ldDetectLocation
                    viewModelLdDetectLocation = viewModel.getLdDetectLocation();
                }
                // Always re-registers, even with null, so an old view model's LiveData is
                // released.
                updateLiveDataRegistration(0, viewModelLdDetectLocation);


                if (viewModelLdDetectLocation != null) {
                    // read viewModel.ldDetectLocation.getValue()
                    viewModelLdDetectLocationGetValueNN = ViewDataBinding.safeUnbox(viewModelLdDetectLocation.getValue());
                }
        }
        // The inverse listener never changes, so it is attached only on a full pass.
        if ((dirtyFlags & 0x4L) != 0) {

            // The plain OnCheckedChangeListener is null, so only the two-way listener reacts to
            // checked changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swDetectCountry, (android.widget.CompoundButton.OnCheckedChangeListener)null, swDetectCountryandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setChecked skips a value the switch already has, which keeps the two-way loop
            // from repeating.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swDetectCountry, viewModelLdDetectLocationGetValueNN);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ldDetectLocation
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
