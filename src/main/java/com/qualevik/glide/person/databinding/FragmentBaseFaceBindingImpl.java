/*
 * Builds the face layout binding from an inflated tree. mapBindings fills 11 slots: the root
 * ConstraintLayout at 0, the included selfie result binding at 1, and nine id views at 2 to 10.
 * The include is registered as local field 0, so its changes pass through onFieldChange, set a
 * dirty bit and make executeBindings rebind it. invalidateAll, hasPendingBindings and
 * setLifecycleOwner act on both this binding and the include, and mDirtyFlags is guarded by locks
 * on this object.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBaseFaceBindingImpl extends FragmentBaseFaceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 holds the include of content_selfie_result, and that include's
        // binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"content_selfie_result"},
            new int[] {1},
            new int[] {com.qualevik.glide.person.R.layout.content_selfie_result});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qualevik.glide.person.R.id.guideline15v, 2);
        sViewsWithIds.put(com.qualevik.glide.person.R.id.guideline85v, 3);
        sViewsWithIds.put(com.qualevik.glide.person.R.id.frameCamera, 4);
        sViewsWithIds.put(com.qualevik.glide.person.R.id.overlay, 5);
        sViewsWithIds.put(com.qualevik.glide.person.R.id.pbChecking, 6);
        sViewsWithIds.put(com.qualevik.glide.person.R.id.ibShutter, 7);
        sViewsWithIds.put(com.qualevik.glide.person.R.id.tvInfo, 8);
        sViewsWithIds.put(com.qualevik.glide.person.R.id.guideline3, 9);
        sViewsWithIds.put(com.qualevik.glide.person.R.id.ivSwitchCamera, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBaseFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBaseFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order, so slots are read out of order:
        // frameCamera from 4, guideline3 from 9 and previewGroup from 1.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (com.qualevik.glide.person.presentation.customview.mask.CircleMaskView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (com.qualevik.glide.person.databinding.ContentSelfieResultBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the include so its changes reach onFieldChange as localFieldId 0.
        setContainedBinding(this.previewGroup);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so both bindings rebind on the next pass.
        previewGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include also counts as pending here.
        if (previewGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted; any other id returns false and changes nothing.
        if (3 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesViewModel Vm) {
        // Only the reference is kept; no dirty bit is set and executeBindings reads nothing from
        // it.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes with the same lifecycle owner as this binding.
        previewGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePreviewGroup((com.qualevik.glide.person.databinding.ContentSelfieResultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePreviewGroup(com.qualevik.glide.person.databinding.ContentSelfieResultBinding PreviewGroup, int fieldId) {
        // Only field id 0 sets bit 0x1; other ids return false.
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
        synchronized(this) {
            // The bits are cleared before the include rebinds, so a change that lands in the
            // meantime sets a new bit and stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(previewGroup);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
