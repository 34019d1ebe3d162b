/*
 * Binds activity_mrz_scan by placing the root and four id-bearing views into five slots. It passes
 * them to the base class in the order that class expects. The layout has no variables or observed
 * fields, so one dirty bit only records that a bind is pending. executeBindings clears that bit
 * under the instance lock and changes no view.
 */
package com.qualevik.glide.person.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;

/**
 * activity_mrz_scan declares no variables, so a bind only clears the dirty flag.
 */
public class ActivityMrzScanBindingImpl extends ActivityMrzScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry ids but no binding expressions; each gets a fixed slot, 1 to 4, with
        // the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraPreview, 1);
        sViewsWithIds.put(R.id.tvScanHint, 2);
        sViewsWithIds.put(R.id.tvScanError, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMrzScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMrzScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in declaration order: slot 1 is the preview, 4 the close button, 3 the
        // error text and 2 the hint, matching the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.view.SurfaceView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The cast requires the layout's root to be a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, 0x1, meaning a bind is pending.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever reaches here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit ends the pending state; no views are updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
