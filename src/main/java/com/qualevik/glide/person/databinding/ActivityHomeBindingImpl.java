/*
 * Maps activity_home's views into binding slots and drives the rebind cycle for a layout that has
 * no variables of its own. mDirtyFlags holds two bits, one for changes in the included home
 * content binding and one for a full invalidate. invalidateAll, onFieldChange and executeBindings
 * set or clear these bits under the instance lock. The included binding is invalidated, given the
 * lifecycle owner and executed alongside this one.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;

/**
 * activity_home declares no variables; a bind only runs the included bindings and clears the dirty flag.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots, one per bound view. The include entry says the view at slot 0 contains the
        // content_activity_home include, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"content_activity_home"},
            new int[] {1},
            new int[] {com.qualevik.glide.person.R.layout.content_activity_home});
        sViewsWithIds = new android.util.SparseIntArray();
        // The navigation view has an id but no binding expression, so it is only looked up by id
        // and stored at slot 2.
        sViewsWithIds.put(R.id.navView, 2);
    }

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a three-element array with the views and the
        // included binding at the indexes declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included binding is watched as local field 0. The casts rely on
        // the slot order, 0 drawer, 1 included binding, 2 navigation view.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.qualevik.glide.person.databinding.ContentActivityHomeBinding) bindings[1]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            );
        // Clears the root's tag; setRootTag then marks the root as owned by this binding.
        this.drawerLayout.setTag(null);
        setContainedBinding(this.homeContent);
        setRootTag(root);
        // The constructor ends by scheduling a first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), the full invalidate bit, then invalidates the included
                // binding too, so both rebind.
                mDirtyFlags = 0x2L;
        }
        homeContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (homeContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included binding observes with the same lifecycle.
        homeContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; other ids never occur here and fall
                // through to false.
                return onHomeContent((com.qualevik.glide.person.databinding.ContentActivityHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHomeContent(com.qualevik.glide.person.databinding.ContentActivityHomeBinding homeContent, int fieldId) {
        // Only a change to all of the included binding's fields marks flag 0 (0x1); any other
        // field id is ignored and reports no change.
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
            // Clears every flag before running, so a change that arrives during the run sets a
            // fresh bit and schedules another bind.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(homeContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeContent
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
