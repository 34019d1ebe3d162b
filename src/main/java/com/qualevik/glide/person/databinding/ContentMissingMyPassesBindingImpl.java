/*
 * Passes the view model's state LiveData to the myPassesState binding adapter on the outer scroll
 * view whenever the model or that LiveData changes. The dirty bits follow the same scheme as the
 * other bound layouts: 0x1 for a LiveData emission, 0x2 for setVm and 0x4 from invalidateAll.
 * Apart from the root and the inner ConstraintLayout, views are located by id into fixed slots.
 * The included get-started section is wrapped in its own view binding during construction.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevik.glide.person.R;

public class ContentMissingMyPassesBindingImpl extends ContentMissingMyPassesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No IncludedLayouts: the included section is found as the id-mapped view in slot 2 and
        // bound by hand in the constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 11 must match the casts in the constructor; slot 0 is the scroll root and
        // slot 1 the inner ConstraintLayout.
        sViewsWithIds.put(R.id.inGetStarted, 2);
        sViewsWithIds.put(R.id.tvMissingPassesTitle, 3);
        sViewsWithIds.put(R.id.ivMissingPassesLogo, 4);
        sViewsWithIds.put(R.id.tvMissingPassesMessage1, 5);
        sViewsWithIds.put(R.id.guideline4, 6);
        sViewsWithIds.put(R.id.dividerMissingPassesTop, 7);
        sViewsWithIds.put(R.id.dividerMissingPassesBottom, 8);
        sViewsWithIds.put(R.id.btnGetStartedQR2, 9);
        sViewsWithIds.put(R.id.btGetStartedVeriFLYCode, 10);
        sViewsWithIds.put(R.id.btnGetStartedQR, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ContentMissingMyPassesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ContentMissingMyPassesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field for the state LiveData. If slot 2 is empty, inGetStarted becomes null;
        // otherwise ContentGetStartedBinding.bind wraps it and throws if one of its views is
        // missing.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.qualevik.glide.person.presentation.customview.glide.DividerView) bindings[8]
            , (com.qualevik.glide.person.presentation.customview.glide.DividerView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , bindings[2] != null ? com.qualevik.glide.person.databinding.ContentGetStartedBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Both container views have their tags cleared after mapping.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the initial pass; the adapter block below runs for any bit, so it also
                // runs here.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the vm; other ids return false and change nothing.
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
            mDirtyFlags |= 0x2L;
        }
        // Property 3 is announced before a rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is vm.state, registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmState((androidx.lifecycle.LiveData<com.lantaren.lib.core.presentation.viewmodel.ScreenState<com.lantaren.lib.core.presentation.viewmodel.SimpleState<java.util.List<com.qualevik.glide.person.domain.passes.model.Pass>>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmState(androidx.lifecycle.LiveData<com.lantaren.lib.core.presentation.viewmodel.ScreenState<com.lantaren.lib.core.presentation.viewmodel.SimpleState<java.util.List<com.qualevik.glide.person.domain.passes.model.Pass>>>> VmState, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is a LiveData emission: mark 0x1 and return true so a rebind is scheduled.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so bits set during this pass trigger another
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesViewModel vm = mVm;
        com.lantaren.lib.core.presentation.viewmodel.ScreenState<com.lantaren.lib.core.presentation.viewmodel.SimpleState<java.util.List<com.qualevik.glide.person.domain.passes.model.Pass>>> vmStateGetValue = null;
        androidx.lifecycle.LiveData<com.lantaren.lib.core.presentation.viewmodel.ScreenState<com.lantaren.lib.core.presentation.viewmodel.SimpleState<java.util.List<com.qualevik.glide.person.domain.passes.model.Pass>>>> state = null;

        // 0x7 covers all three bits, so the state lookup happens on every pass, for example 0x1
        // after an emission or 0x2 after setVm.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.state
                    state = vm.getState();
                }
                // Registering null unregisters the previous LiveData, so a replaced model's state
                // stops triggering rebinds.
                updateLiveDataRegistration(0, state);


                if (state != null) {
                    // read vm.state.getValue()
                    vmStateGetValue = state.getValue();
                }
        }
        // The adapter receives the LiveData object itself, which is null when no model is set, and
        // the constant false.
        if ((dirtyFlags & 0x7L) != 0) {

            com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesBindingAdaptersKt.myPassesState(this.mboundView0, state, false);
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
