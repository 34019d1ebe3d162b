/*
 * Binds the user pass screen's QR code toggle two ways to vm.getViewMode(). The LiveData value is
 * pushed into the toggle, and the toggle's mode is written back through an inverse listener.
 * onChangeVmViewMode sets bit 0x1, setVm sets 0x2 and invalidateAll sets 0x4. executeBindings
 * snapshots and clears that mask, applies the mode when any of the three bits is set, and installs
 * the toggle listener only for 0x4. The remaining views are handed to the superclass from fixed
 * slots of the bindings array.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevik.glide.person.R;

public class FragmentUserPassBindingImpl extends FragmentUserPassBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Puts views found by id into slots 2 to 7; slots 0 and 1 hold the scroll view and the toggle,
    // which the constructor reads as bindings[0] and bindings[1].
    sViewsWithIds.put(R.id.cardView, 2);
    sViewsWithIds.put(R.id.llContent, 3);
    sViewsWithIds.put(R.id.passItem, 4);
    sViewsWithIds.put(R.id.vpCredentials, 5);
    sViewsWithIds.put(R.id.arrowNavigation, 6);
    sViewsWithIds.put(R.id.rvNotes, 7);
  }
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener qrCodeTogglemodeAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Runs when the toggle reports a mode change and copies
    // QrCodeToggleViewKt.getViewMode(qrCodeToggle) into vm.getViewMode(); with no view model or no
    // LiveData the change is dropped.
    @Override
    public void onChange() {
      // Inverse of vm.getViewMode()
      //         is vm.getViewMode().setValue((androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.presentation.customview.toggle.QrCodeToggleView.ToggleMode>) ((com.qualevik.glide.person.presentation.customview.toggle.QrCodeToggleView.ToggleMode) callbackArg_0))
      com.qualevik.glide.person.presentation.customview.toggle.QrCodeToggleView.ToggleMode callbackArg_0 = com.qualevik.glide.person.presentation.customview.toggle.QrCodeToggleViewKt.getViewMode(qrCodeToggle);
      // localize variables for thread safety
      // vm
      com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassViewModel vm = mVm;
      // vm.getViewMode()
      androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.presentation.customview.toggle.QrCodeToggleView.ToggleMode> vmViewMode = null;
      // vm != null
      boolean vmJavaLangObjectNull = false;
      // vm.getViewMode() != null
      boolean vmViewModeJavaLangObjectNull = false;



      vmJavaLangObjectNull = (vm) != (null);
      if (vmJavaLangObjectNull) {


        vmViewMode = vm.getViewMode();

        vmViewModeJavaLangObjectNull = (vmViewMode) != (null);
        if (vmViewModeJavaLangObjectNull) {




          // The write notifies slot 0, which sets bit 0x1 and makes executeBindings push the same
          // mode back into the toggle.
          vmViewMode.setValue(((com.qualevik.glide.person.presentation.customview.toggle.QrCodeToggleView.ToggleMode) (callbackArg_0)));
        }
      }
    }
  };
  // status bits
  private long mDirtyFlags = -1L;
  public FragmentUserPassBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots cover indices 0 to 7, the highest index used by sViewsWithIds and the constructor's
    // casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentUserPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A single observable slot is needed: slot 0 holds vm.getViewMode().
    super(bindingComponent, root, 1
        , (com.qualevik.glide.person.presentation.customview.indicator.ArrowNavigationView) bindings[6]
        , (com.google.android.material.card.MaterialCardView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        , (com.qualevik.glide.person.presentation.customview.glide.PassItemView) bindings[4]
        , (com.qualevik.glide.person.presentation.customview.toggle.QrCodeToggleView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    // Clears the tags of the two views that are not listed in sViewsWithIds.
    this.nestedView.setTag(null);
    this.qrCodeToggle.setTag(null);
    setRootTag(root);
    // Schedules a full bind so the first pass sets both the mode and the toggle listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone suffices: executeBindings tests 0x7 for the mode and 0x4 for the listener, so
      // both steps run.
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
    // Id 3 is the only variable accepted here and goes to setVm; any other id returns false.
    if (3 == variableId) {
      setVm((com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // 0x2 falls under the 0x7 test, so the next pass reads the new view model's LiveData and
      // moves the slot 0 observer without reinstalling the listener.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists; any other slot returns false and schedules nothing.
    switch (localFieldId) {
      case 0 :
      return onChangeVmViewMode((androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.presentation.customview.toggle.QrCodeToggleView.ToggleMode>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmViewMode(
      androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.presentation.customview.toggle.QrCodeToggleView.ToggleMode> VmViewMode,
      int fieldId) {
    // Only fieldId 0, a change of the LiveData value, sets bit 0x1 and asks for a rebind.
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
      // Copying and clearing under the lock keeps changes that arrive during this pass for a later
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.qualevik.glide.person.presentation.customview.toggle.QrCodeToggleView.ToggleMode vmGetViewModeVmViewModeGetValue = null;
    androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.presentation.customview.toggle.QrCodeToggleView.ToggleMode> vmViewMode = null;
    // vm
    com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassViewModel vm = mVm;

    if ((dirtyFlags & 0x7L) != 0) {


      if (vm != null) {
        // read vm.getViewMode()
        vmViewMode = vm.getViewMode();
      }
      // Points slot 0 at the current LiveData, or at nothing when the view model or its LiveData
      // is null; in that case a null mode is passed to the toggle below.
      updateLiveDataRegistration(0, vmViewMode);

      if (vmViewMode != null) {
        // read vm.getViewMode().getValue()
        vmGetViewModeVmViewModeGetValue = vmViewMode.getValue();
      }
    }
    // Example: after setVm the mask is 0x2, and 0x2 & 0x7 is non-zero, so the mode is applied
    // here; 0x2 & 0x4 is zero, so the listener step below is skipped.
    if ((dirtyFlags & 0x7L) != 0) {

      com.qualevik.glide.person.presentation.customview.toggle.QrCodeToggleViewKt.setViewMode(this.qrCodeToggle, vmGetViewModeVmViewModeGetValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // The inverse listener is handed to the toggle once per full bind, and later value changes
      // reuse it.
      com.qualevik.glide.person.presentation.customview.toggle.QrCodeToggleViewKt.setListener(this.qrCodeToggle, (androidx.databinding.InverseBindingListener)qrCodeTogglemodeAttrChanged);
    }
  }
}
