/*
 * Concrete binding for the recovery result layout, which holds no expressions. The only dirty bit
 * ever raised is the one invalidateAll sets, and executeBindings just clears it. Construction maps
 * the view tree into a two-slot array, hands slot 1 to the parent as the progress bar, and then
 * requests one rebind. Setting the view model only stores it; no rebind or property notification
 * follows.
 */
package com.qualevik.glide.person.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;

public class FragmentRecoveryResultBindingImpl extends FragmentRecoveryResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array receives the view with id laoding; slot 0 is the root.
        sViewsWithIds.put(R.id.laoding, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // bit flags marking which bindings still need to be evaluated
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRecoveryResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two is the length of the bindings array: the root plus the one view mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRecoveryResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are reserved, so no LiveData or observable is ever registered for
        // change callbacks here.
        super(bindingComponent, root, 0
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding uses, and it marks a full refresh.
                mDirtyFlags = 0x2L;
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
        // 3 is the variable id for vm; any other id is not handled and returns false.
        if (3 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultViewModel Vm) {
        // Unlike the other bindings here, this sets no dirty flag and requests no rebind, so only
        // the stored field changes.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so execution only clears the pending state; after this,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
