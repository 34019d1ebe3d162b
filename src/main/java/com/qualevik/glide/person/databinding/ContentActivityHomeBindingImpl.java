/*
 * Fills ContentActivityHomeBinding from an inflated view tree and ties the included toolbar
 * binding to this one. The constructor maps root, include and two views into four slots, passes
 * them to the base class, makes the toolbar a contained binding and invalidates. Dirty bits in
 * mDirtyFlags, guarded by synchronized(this), record a full invalidate (0x2) and a toolbar change
 * (0x1). invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each reach the
 * toolbar as well, so the pair behaves as a single binding.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;

/**
 * content_activity_home declares no variables; a bind only runs the included bindings and clears the dirty flag.
 */
public class ContentActivityHomeBindingImpl extends ContentActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots are root 0, toolbar 1, banner 2 and bottom navigation 3, which makes four.
        // setIncludes places the toolbar_default include inside the view at index 0 and puts its
        // binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_default"},
            new int[] {1},
            new int[] {com.qualevik.glide.person.R.layout.toolbar_default});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bannerHome, 2);
        sViewsWithIds.put(R.id.bottomNav, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ContentActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array by those indices, so bindings[2] is the BannerView and
        // bindings[3] the BottomNavigationView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, id 0, which onFieldChange maps to the toolbar
        // binding.
        super(bindingComponent, root, 1
            , (com.qualevik.glide.person.presentation.customview.banner.BannerView) bindings[2]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (com.qualevik.glide.person.databinding.ToolbarDefaultBinding) bindings[1]
            );
        // The root here is a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the toolbar's container, so a rebind requested by the toolbar
        // is forwarded here.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        // Turns the all-ones starting value into the full-invalidate bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated first, so its flags are set by the time executeBindings runs
        // it.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar makes this binding pending too, even when its own flags are
        // zero.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the arguments are ignored and the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so any data it observes follows this screen's
        // lifecycle.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; no other id exists, so every other id
                // falls through to false.
                return onToolbarInclude((com.qualevik.glide.person.databinding.ToolbarDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarInclude(com.qualevik.glide.person.databinding.ToolbarDefaultBinding toolbarInclude, int fieldId) {
        // Only an all-properties change (BR._all) sets bit 0x1 and asks for a rebind; any other
        // field id is ignored.
        if (fieldId == com.qualevik.glide.person.BR._all) {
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
            // Flags are cleared before the toolbar binds, so a change raised during that bind sets
            // new bits and is not dropped.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, inside this bind, instead of waiting for a
        // separate frame.
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarInclude
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
