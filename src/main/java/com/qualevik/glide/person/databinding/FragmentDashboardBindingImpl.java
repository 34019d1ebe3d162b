/*
 * Connects a dashboard view model to a layout with a DividerView, a FrameLayout, a progress bar
 * and a RecyclerView of active passes. The view model's state, activeDigitalPasses and
 * activeDigitalPassesLoaded LiveData are observed as local fields 0, 1 and 2. Each change, or a
 * call to setVm, ORs a bit into mDirtyFlags and a rebind follows. executeBindings takes the bits
 * and re-reads only the affected LiveData: the pass count sets the divider's visibility, the
 * loaded flag sets the FrameLayout's visibility, and the state feeds two RecyclerView helpers.
 * Bits 0x8 (vm) and 0x10 (invalidateAll) are in every group mask, so either one refreshes all
 * three.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the progress bar is located by id, in slot 4; the other views are found through
        // their binding tags.
        sViewsWithIds.put(R.id.pbLoading, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size: root 0, RecyclerView 1, divider 2, FrameLayout 3, progress
        // bar 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots, matching cases 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.qualevik.glide.person.presentation.customview.glide.DividerView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.dividerDashboard.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myLocationsFragment.setTag(null);
        this.rvActiveDigitalPasses.setTag(null);
        setRootTag(root);
        // Sets 0x10, which every group mask in executeBindings contains, so the first pass applies
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending bits in favour of invalidateAll alone, which
                // already covers every group.
                mDirtyFlags = 0x10L;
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
        // 3: vm
        if (3 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in the 0x19, 0x1a and 0x1c masks, so a new view model re-reads all three
            // LiveData and re-registers their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is state, slot 1 is activeDigitalPasses and slot 2 is activeDigitalPassesLoaded,
        // matching the updateLiveDataRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeVmState((androidx.lifecycle.LiveData<com.lantaren.lib.core.presentation.viewmodel.ScreenState<com.lantaren.lib.core.presentation.viewmodel.SimpleState<java.util.List<com.qualevik.glide.person.domain.passes.model.Pass>>>>) object, fieldId);
            case 1 :
                return onChangeVmActiveDigitalPasses((androidx.lifecycle.LiveData<java.util.List<com.qualevik.glide.person.domain.passes.model.Pass>>) object, fieldId);
            case 2 :
                return onChangeVmActiveDigitalPassesLoaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmState(androidx.lifecycle.LiveData<com.lantaren.lib.core.presentation.viewmodel.ScreenState<com.lantaren.lib.core.presentation.viewmodel.SimpleState<java.util.List<com.qualevik.glide.person.domain.passes.model.Pass>>>> VmState, int fieldId) {
        // Only fieldId 0 counts as a change; the same rule holds for the other two handlers, which
        // set 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmActiveDigitalPasses(androidx.lifecycle.LiveData<java.util.List<com.qualevik.glide.person.domain.passes.model.Pass>> VmActiveDigitalPasses, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmActiveDigitalPassesLoaded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmActiveDigitalPassesLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
            // Snapshot and reset under the lock, so changes made during this pass set bits for
            // another pass.
            mDirtyFlags = 0;
        }
        com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardViewModel vm = mVm;
        androidx.lifecycle.LiveData<com.lantaren.lib.core.presentation.viewmodel.ScreenState<com.lantaren.lib.core.presentation.viewmodel.SimpleState<java.util.List<com.qualevik.glide.person.domain.passes.model.Pass>>>> vmState = null;
        com.lantaren.lib.core.presentation.viewmodel.ScreenState<com.lantaren.lib.core.presentation.viewmodel.SimpleState<java.util.List<com.qualevik.glide.person.domain.passes.model.Pass>>> vmStateGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.qualevik.glide.person.domain.passes.model.Pass>> vmActiveDigitalPasses = null;
        java.util.List<com.qualevik.glide.person.domain.passes.model.Pass> vmActiveDigitalPassesGetValue = null;
        int vmActiveDigitalPassesGetValueSize = 0;
        int vmActiveDigitalPassesGetValueSizeInt0ViewGONEViewVISIBLE = 0;
        boolean vmActiveDigitalPassesLoadedGetValue = false;
        int vmActiveDigitalPassesLoadedGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmActiveDigitalPassesLoaded = null;

        // 0x1f covers bits 0 to 4, so any input change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is state (0x1), vm (0x8) and invalidateAll (0x10). For example, if only the
                // pass list changed (0x2), state is not re-read, and the block at the end that
                // uses it is skipped as well.
                if ((dirtyFlags & 0x19L) != 0) {

                    // read vm.state
                    if (vm != null) {
                        // read vm.getState()
                        vmState = vm.getState();
                    }
                    // Re-registering moves the observer to the current view model's LiveData, or
                    // registers null when the view model is null.
                    updateLiveDataRegistration(0, vmState);


                    if (vmState != null) {
                        // read vm.state.getValue()
                        vmStateGetValue = vmState.getValue();
                    }
                }
                // 0x1a is activeDigitalPasses (0x2), vm and invalidateAll.
                if ((dirtyFlags & 0x1aL) != 0) {

                        // read vm != null ? vm.getActiveDigitalPasses() : null
                        vmActiveDigitalPasses = null;
                        if (vm != null) {
                            // read vm.getActiveDigitalPasses()
                            vmActiveDigitalPasses = vm.getActiveDigitalPasses();
                        }
                        updateLiveDataRegistration(1, vmActiveDigitalPasses);


                        if (vmActiveDigitalPasses != null) {
                            // read vm.activeDigitalPasses.getValue()
                            vmActiveDigitalPassesGetValue = vmActiveDigitalPasses.getValue();
                        }


                        // A null view model, LiveData or list leaves the size at 0, so the divider
                        // ends up GONE.
                        if (vmActiveDigitalPassesGetValue != null) {
                            // read vm.activeDigitalPasses.getValue().size()
                            vmActiveDigitalPassesGetValueSize = vmActiveDigitalPassesGetValue.size();
                        }


                        // read vm.activeDigitalPasses.getValue().size() > 0
                        boolean vmActiveDigitalPassesGetValueSizeInt0 = (vmActiveDigitalPassesGetValueSize) > (0);

                        // Records which way size > 0 went in the local copy only (0x100 true, 0x80
                        // false); these bits are never written back to mDirtyFlags.
                        if((dirtyFlags & 0x1aL) != 0) {
                            if(vmActiveDigitalPassesGetValueSizeInt0) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // read vm.activeDigitalPasses.getValue().size() > 0 ? View.VISIBLE : View.GONE
                        vmActiveDigitalPassesGetValueSizeInt0ViewGONEViewVISIBLE = ((vmActiveDigitalPassesGetValueSize) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    }
                // 0x1c is activeDigitalPassesLoaded (0x4), vm and invalidateAll.
                if ((dirtyFlags & 0x1cL) != 0) {

                        // read vm != null ? vm.getActiveDigitalPassesLoaded() : null
                        vmActiveDigitalPassesLoaded = null;
                        if (vm != null) {
                            // read vm.getActiveDigitalPassesLoaded()
                            vmActiveDigitalPassesLoaded = vm.getActiveDigitalPassesLoaded();
                        }
                        // Slot 2 holds the MutableLiveData; as with the other slots, null is
                        // registered when the view model is null.
                        updateLiveDataRegistration(2, vmActiveDigitalPassesLoaded);


                        // read vm.activeDigitalPassesLoaded.getValue()
                        vmActiveDigitalPassesLoadedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmActiveDigitalPassesLoaded != null ? vmActiveDigitalPassesLoaded.getValue() : null);

                        // safeUnbox has turned a null LiveData or null Boolean into false, which
                        // hides the FrameLayout; 0x40 and 0x20 record true and false in the local
                        // copy.
                        if((dirtyFlags & 0x1cL) != 0) {
                            if(vmActiveDigitalPassesLoadedGetValue) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                        // read vm.activeDigitalPassesLoaded.getValue() ? View.VISIBLE : View.GONE
                        vmActiveDigitalPassesLoadedGetValueViewVISIBLEViewGONE = (vmActiveDigitalPassesLoadedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

                // For example, two active passes give size 2 > 0, which makes the divider VISIBLE;
                // an empty or missing list gives GONE.
                this.dividerDashboard.setVisibility(vmActiveDigitalPassesGetValueSizeInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // VISIBLE only when the loaded flag is true; false or null hides it.
                this.myLocationsFragment.setVisibility(vmActiveDigitalPassesLoadedGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // setScreenState gets the current state value, which may be null, while
                // myPassesState gets the LiveData itself along with a literal true.
                com.qualevik.glide.person.AllDataBindigsKt.setScreenState(this.rvActiveDigitalPasses, vmStateGetValue);
                com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesBindingAdaptersKt.myPassesState(this.rvActiveDigitalPasses, vmState, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.state
        flag 1 (0x2L): vm.activeDigitalPasses
        flag 2 (0x4L): vm.activeDigitalPassesLoaded
        flag 3 (0x8L): vm
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): vm.activeDigitalPassesLoaded.getValue() is false
        flag 6 (0x40L): vm.activeDigitalPassesLoaded.getValue() is true
        flag 7 (0x80L): vm.activeDigitalPasses.getValue().size() > 0 is false
        flag 8 (0x100L): vm.activeDigitalPasses.getValue().size() > 0 is true
    flag mapping end*/
}
