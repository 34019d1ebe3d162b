/*
 * Binds the browse-passes layout to a BrowsePassesViewModel. The model's state LiveData drives the
 * SwipeRefreshLayout's data state, and the model's refreshPasses is wired in as the
 * pull-to-refresh listener through one reused listener object. The layout also includes
 * content_search_locations as a child binding. That child's pending work counts toward
 * hasPendingBindings, and it is executed at the end of every pass. Changes are recorded as bits in
 * mDirtyFlags: 0x1 for state, 0x2 for vm and 0x4 for everything. executeBindings takes a snapshot
 * of those bits and zeroes them under a lock before applying them.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.android.R;

public class FragmentBrowsePassesBindingImpl extends FragmentBrowsePassesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 8 matches the size of the bindings array. The include inside the view at index 0
        // becomes a content_search_locations binding stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"content_search_locations"},
            new int[] {4},
            new int[] {com.qualevik.glide.person.R.layout.content_search_locations});
        // Views in slots 2, 3, 5, 6 and 7 are found by id. Slots 0 and 1 are found through binding
        // tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvPasses, 2);
        sViewsWithIds.put(R.id.cvBrowsePasses, 3);
        sViewsWithIds.put(R.id.svBrowsePassesSearch, 5);
        sViewsWithIds.put(R.id.tvBrosePassesMessage, 6);
        sViewsWithIds.put(R.id.viewBrowsePassesSearchOverlay, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener is created on first use and then re-pointed at each new model rather than replaced.
     */
    @Nullable
    private OnRefreshListenerImpl mVmRefreshPassesAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener;

    public FragmentBrowsePassesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBrowsePassesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observer slot 0 for the state LiveData.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.qualevik.glide.person.databinding.ContentSearchLocationsBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Registers the included search binding as a child of this one.
        setContainedBinding(this.includeSearchPassesDialog);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.srlList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks used by executeBindings (0x7 and 0x6), so every view
                // and the listener are recomputed.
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
        // A pending update in the included search layout also counts as pending here.
        if (includeSearchPassesDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the same id that setVm passes to notifyPropertyChanged. Any other id returns false.
        if (3 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new model re-reads the state and re-wires the refresh
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmState((androidx.lifecycle.LiveData<com.lantaren.lib.core.presentation.viewmodel.ScreenState<com.lantaren.lib.core.presentation.viewmodel.SimpleState<kotlin.Unit>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmState(androidx.lifecycle.LiveData<com.lantaren.lib.core.presentation.viewmodel.ScreenState<com.lantaren.lib.core.presentation.viewmodel.SimpleState<kotlin.Unit>>> VmState, int fieldId) {
        // Only a whole-value change (fieldId 0) marks bit 0x1 and asks for a rebind.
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
            mDirtyFlags = 0;
        }
        java.lang.Object vmStateGetValue = null;
        androidx.lifecycle.LiveData vmState = null;
        com.lantaren.lib.core.presentation.viewmodel.ScreenState vmStateValue = null;
        com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesViewModel vm = mVm;
        OnRefreshListenerImpl vmRefreshPassesAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = null;

        // Any input bit re-reads the state, because the state depends both on the model and on the
        // LiveData value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.state
                    vmState = vm.getState();
                }
                // Points observer slot 0 at the current state LiveData, so its value changes come
                // back through onFieldChange.
                updateLiveDataRegistration(0, vmState);


                if (vmState != null) {
                    // read vm.state.getValue()
                    vmStateGetValue = vmState.getValue();
                }


                // read vm.state.getValue()
                vmStateValue = (com.lantaren.lib.core.presentation.viewmodel.ScreenState) vmStateGetValue;
        }
        // Mask 0x6 leaves out the state bit, so a state change alone does not touch the refresh
        // listener.
        if ((dirtyFlags & 0x6L) != 0) {

                if (vm != null) {
                    // read (vm::refreshPasses)
                    vmRefreshPassesAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = (((mVmRefreshPassesAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener == null) ? (mVmRefreshPassesAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = new OnRefreshListenerImpl()) : mVmRefreshPassesAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener)).setValue(vm);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.srlList.setOnRefreshListener(((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) vmRefreshPassesAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no model or the LiveData holds no value yet.
            com.lantaren.lib.core.presentation.viewmodel.DataStateBindigsKt.setDataState(this.srlList, vmStateValue);
        }
        // Runs the included binding's pending work on every pass, whatever the dirty bits are.
        executeBindingsOn(includeSearchPassesDialog);
    }
    // Listener Stub Implementations
    public static class OnRefreshListenerImpl implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
        private com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesViewModel value;
        /**
         * Returns null for a null model, so that callers install no listener instead of one with
         * nothing to call.
         */
        public OnRefreshListenerImpl setValue(com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onRefresh() {
            // Calls whichever model setValue stored most recently, at the moment the user pulls to
            // refresh.
            this.value.refreshPasses();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.state
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
