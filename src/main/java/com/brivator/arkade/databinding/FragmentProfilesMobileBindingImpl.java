/*
 * Keeps the text of etSearch and ProfilesMobileViewModel's ldSearch in step in both directions.
 * mDirtyFlags holds bit 0x1 for a ldSearch change, 0x2 for a new view model and 0x4 for a full
 * invalidation. setViewModel, onFieldChange and invalidateAll set bits and request a rebind, and
 * executeBindings consumes them. Typing in the field runs the inverse listener, which copies the
 * text into ldSearch.
 */
package com.brivator.arkade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.brivator.arkade.R;
import com.brivator.arkade.ui.screens.games.profiles.mobile.ProfilesMobileViewModel;

public class FragmentProfilesMobileBindingImpl extends FragmentProfilesMobileBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Index 0 is the root and index 1 is etSearch; neither is listed here, as the constructor's
    // casts show.
    sViewsWithIds.put(R.id.ivSearch, 2);
    sViewsWithIds.put(R.id.rvProfiles, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Attached through the text watcher in the first pass. It reads the field's text as a String and
   * stores it in ldSearch, and discards it when there is no view model or no LiveData.
   */
  private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of TextViewBindingAdapter.getTextString(etSearch)
      //         is viewModel.ldSearch.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
      // viewModel
      ProfilesMobileViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelLdSearchJavaLangObjectNull = false;
      // viewModel.ldSearch
      MutableLiveData<java.lang.String> viewModelLdSearch = null;

      viewModelLdSearchJavaLangObjectNull = (viewModel) != (null);
      if (viewModelLdSearchJavaLangObjectNull) {

        viewModelLdSearch = viewModel.getLdSearch();

        if (viewModelLdSearch != null) {

          viewModelLdSearch.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Every bit is set until the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentProfilesMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array: the root, etSearch, ivSearch and rvProfiles.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentProfilesMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One LiveData slot, slot 0, which holds ldSearch.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.etSearch.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 falls inside mask 0x7, so a full pass both sets the text and attaches the watcher.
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
    // Returns false for any id other than 2, telling the caller that the variable is unknown to
    // this layout.
    boolean variableSet = true;
    // 2 is the id of the "viewModel" variable
    if (2 == variableId) {
      setViewModel((com.brivator.arkade.ui.screens.games.profiles.mobile.ProfilesMobileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.brivator.arkade.ui.screens.games.profiles.mobile.ProfilesMobileViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass read ldSearch from the new view model and move the observer to
      // it. A null view model drops the registration and sets the text to null.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLdSearch((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLdSearch(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLdSearch, int fieldId) {
    // fieldId 0 is the only id acted on; returning true makes the base class request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are taken and cleared together under the lock, so bits set during this pass wait for
      // the next one.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelLdSearchGetValueNN = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLdSearch = null;
    com.brivator.arkade.ui.screens.games.profiles.mobile.ProfilesMobileViewModel viewModel = mViewModel;

    // 0x7 covers all three bits, so any change reads ldSearch again. For example, when the binding
    // observes ldSearch, a typed character stored by the inverse listener sets 0x1, and this pass
    // writes that text back to etSearch.
    if ((0x7L & dirtyFlags) != 0) {
      if (viewModel != null) {
        // read viewModel.ldSearch
        viewModelLdSearch = viewModel.getLdSearch();
      }
      // Registration with null drops the observer left on the previous view model's LiveData.
      updateLiveDataRegistration(0, viewModelLdSearch);


      if (viewModelLdSearch != null) {
        // read viewModel.ldSearch.getValue()
        viewModelLdSearchGetValueNN = viewModelLdSearch.getValue();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // TextViewBindingAdapter.setText compares the new text with the current text and returns
      // early when they match, which stops the write-back from looping with the watcher.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelLdSearchGetValueNN);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Only a full invalidation attaches the watcher. Only the inverse listener is supplied; the
      // before, on and after callbacks are null.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
    }
  }
}
