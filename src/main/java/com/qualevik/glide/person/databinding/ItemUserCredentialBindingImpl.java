/*
 * Builds the item_user_credential binding from an inflated tree and runs its rebind cycle. The
 * constructor gathers the root card and seven id-bearing views into one array by slot and passes
 * them to the base class in field order. It then tags the root and marks the binding dirty. With
 * no variables and no observed fields, the dirty flag is the only state, and invalidateAll,
 * hasPendingBindings and executeBindings share it under the instance lock.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;

/**
 * item_user_credential declares no variables; a bind only runs the included bindings and clears the dirty flag.
 */
public class ItemUserCredentialBindingImpl extends ItemUserCredentialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings resolves only the views in this tree.
        sIncludes = null;
        // Slot numbers differ from the constructor's field order, so each cast must read the
        // matching slot. For example, tvHeader is slot 1, and bindings[1] becomes the seventh view
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHeader, 1);
        sViewsWithIds.put(R.id.rvStatusLayer, 2);
        sViewsWithIds.put(R.id.ivModeIcon, 3);
        sViewsWithIds.put(R.id.cpbLoading, 4);
        sViewsWithIds.put(R.id.ivStatusIcon, 5);
        sViewsWithIds.put(R.id.tvStatus, 6);
        sViewsWithIds.put(R.id.tvFooter, 7);
    }

    public ItemUserCredentialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers the root in slot 0 plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemUserCredentialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // rootCard is slot 0, the root, so its layout tag is cleared before setRootTag stores this
        // binding on it.
        this.rootCard.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1 and requests a rebind, so executeBindings runs once even though
        // nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag, including the all-ones initial value, means a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every variableId is answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the local field count is 0, so this never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, clearing the flag completes the bind and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
