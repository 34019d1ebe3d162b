/*
 * Connects a companion-list view model to a layout holding a SwipeRefreshLayout, a TextView and a
 * RecyclerView. Setting the view model, or a change in its state LiveData, ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, reads the
 * state's current value and passes it to the setDataNotEmpty and setScreenStateSwipe helpers. The
 * pull-to-refresh listener is rebuilt only when the view model itself changed or everything was
 * invalidated, and calls getCompanions on that view model.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;

public class FragmentCompanionListBindingImpl extends FragmentCompanionListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is located by id here; it lands in slot 3 of the bindings array.
        sViewsWithIds.put(R.id.rvCompanions, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private OnRefreshListenerImpl refreshListener;

    public FragmentCompanionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: root at 0, swipe layout at 1, text view at 2, RecyclerView
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCompanionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, index 0, which executeBindings fills with the view model's
        // state LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once mapBindings has used them to find the views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.srlList.setTag(null);
        setRootTag(root);
        // Sets the invalidateAll bit so the first binding pass applies every expression, including
        // the refresh listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits; 0x4 is inside both masks used in
                // executeBindings (0x7 and 0x6), so everything is re-applied.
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
        // 3: vm
        if (3 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 falls in both the 0x7 and the 0x6 masks, so a new view model re-reads state
            // and also rewires the refresh listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the state LiveData registered in executeBindings; any other slot
                // reports no change.
                return onChangeVmState((androidx.lifecycle.LiveData<com.lantaren.lib.core.presentation.viewmodel.SimpleLoadingState<java.util.List<com.qualevik.glide.person.domain.companion.UserCompanion>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmState(androidx.lifecycle.LiveData<com.lantaren.lib.core.presentation.viewmodel.SimpleLoadingState<java.util.List<com.qualevik.glide.person.domain.companion.UserCompanion>>> VmState, int fieldId) {
        // Only fieldId 0 counts; returning true tells the base class a rebind is needed.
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
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListViewModel vm = mVm;
        androidx.lifecycle.LiveData<com.lantaren.lib.core.presentation.viewmodel.SimpleLoadingState<java.util.List<com.qualevik.glide.person.domain.companion.UserCompanion>>> vmState = null;
        com.lantaren.lib.core.presentation.viewmodel.SimpleLoadingState<java.util.List<com.qualevik.glide.person.domain.companion.UserCompanion>> vmStateGetValue = null;
        OnRefreshListenerImpl vmRefreshListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read vm.state
                    if (vm != null) {
                        // read vm.getState()
                        vmState = vm.getState();
                    }
                    // Registering on every pass moves the observer to the current view model's
                    // LiveData; with a null view model, null is registered in slot 0.
                    updateLiveDataRegistration(0, vmState);


                    if (vmState != null) {
                        // read vm.state.getValue()
                        vmStateGetValue = vmState.getValue();
                    }
                // When only the state bit (0x1) is set, the listener is not rebuilt and the 0x6
                // block below is skipped, so the installed listener stays.
                if ((dirtyFlags & 0x6L) != 0 && vm != null) {
                            // read vm::getCompanions
                            vmRefreshListener = ((refreshListener == null) ? (refreshListener = new OnRefreshListenerImpl()) : refreshListener).setValue(vm);
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // vmStateGetValue is null when the view model, its LiveData or the LiveData's
                // value is null, and the helpers receive that null.
                com.qualevik.glide.person.AllDataBindigsKt.setDataNotEmpty(this.mboundView2, vmStateGetValue);
                com.qualevik.glide.person.AllDataBindigsKt.setScreenStateSwipe(this.srlList, vmStateGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // If the view model is null, vmRefreshListener stays null and the swipe layout's
                // listener is cleared.
                this.srlList.setOnRefreshListener(vmRefreshListener);
        }
    }
    // Listener Stub Implementations
    public static class OnRefreshListenerImpl implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
        /**
         * View model whose getCompanions is called on each pull-to-refresh.
         */
        private com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListViewModel value;
        public OnRefreshListenerImpl setValue(com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListViewModel value) {
            this.value = value;
            // Returning null for a null view model means no listener is installed, so onRefresh
            // only runs with a non-null value.
            return value == null ? null : this;
        }
        @Override
        public void onRefresh() {
            this.value.getCompanions(); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.state
        flag 1 (0x2L): vm
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
