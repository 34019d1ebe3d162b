/*
 * Keeps the my-passes views in step with the view model's state LiveData. setVm and any value
 * change of the observed LiveData set bits in mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears those bits, re-registers vm.state in observer slot 0, and passes the
 * current state to a progress bar and to the RecyclerView adapters. Bit 0x1 means the state
 * changed, 0x2 means the vm changed, and 0x4 means everything is invalid. All access to the word
 * is synchronized on the instance.
 */
package com.qualevik.glide.person.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;

public class FragmentMyPassesBindingImpl extends FragmentMyPassesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the ComposeView needs an id entry, at slot 3. mapBindings fills slots 0 to 2 (root,
        // RecyclerView, progress bar) without one, so the array size is 4.
        sViewsWithIds.put(R.id.content_missing_my_passes_compose, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.core.widget.ContentLoadingProgressBar mboundView2;

    public FragmentMyPassesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyPassesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, index 0, reserved for vm.state.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.core.widget.ContentLoadingProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        // rvMyPasses is assigned by the super constructor, so its tag can only be cleared after
        // that call.
        this.rvMyPasses.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L falls inside the 0x7 mask in executeBindings, so a full invalidate re-reads
                // the state and rebinds all three adapters.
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
        if (3 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 records the vm swap. notifyPropertyChanged(3) informs listeners of the vm
            // property, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the slot that executeBindings registers for vm.state.
                return onChangeVmState((androidx.lifecycle.LiveData<com.lantaren.lib.core.presentation.viewmodel.ScreenState<com.lantaren.lib.core.presentation.viewmodel.SimpleState<java.util.List<com.qualevik.glide.person.domain.passes.model.Pass>>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmState(androidx.lifecycle.LiveData<com.lantaren.lib.core.presentation.viewmodel.ScreenState<com.lantaren.lib.core.presentation.viewmodel.SimpleState<java.util.List<com.qualevik.glide.person.domain.passes.model.Pass>>>> VmState, int fieldId) {
        // fieldId 0 marks a change of the LiveData's value. Any other id returns false and leaves
        // the flags untouched, so no rebind follows.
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
            // Copying and then clearing under the lock means that a change arriving during this
            // run sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesViewModel vm = mVm;
        com.lantaren.lib.core.presentation.viewmodel.ScreenState<com.lantaren.lib.core.presentation.viewmodel.SimpleState<java.util.List<com.qualevik.glide.person.domain.passes.model.Pass>>> vmStateGetValue = null;
        androidx.lifecycle.LiveData<com.lantaren.lib.core.presentation.viewmodel.ScreenState<com.lantaren.lib.core.presentation.viewmodel.SimpleState<java.util.List<com.qualevik.glide.person.domain.passes.model.Pass>>>> vmState = null;

        // 0x7 covers every bit in use. For example, a state update sets 0x1, and 0x1 & 0x7 is
        // nonzero, so the state is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.state
                    vmState = vm.getState();
                }
                // This is called even when vmState is null, so slot 0 always follows the current
                // vm's LiveData.
                updateLiveDataRegistration(0, vmState);


                if (vmState != null) {
                    // read vm.state.getValue()
                    vmStateGetValue = vmState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both adapters receive the unwrapped value, which is null when there is no vm or no
            // value yet. myPassesState below receives the LiveData itself together with the flag
            // true.
            com.qualevik.glide.person.AllDataBindigsKt.setDataStateForLoading(this.mboundView2, vmStateGetValue);
            com.qualevik.glide.person.AllDataBindigsKt.setScreenState(this.rvMyPasses, vmStateGetValue);
            com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesBindingAdaptersKt.myPassesState(this.rvMyPasses, vmState, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
