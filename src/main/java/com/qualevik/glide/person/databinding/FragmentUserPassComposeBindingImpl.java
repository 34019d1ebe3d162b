/*
 * Binds a layout whose only mapped view is a ComposeView, exposed as userPassCompose, and holds a
 * view model reference without pushing anything into views. The constructor maps that one view,
 * clears its tag, marks the root and calls invalidateAll. invalidateAll sets dirty bit 0x2 and
 * requests a rebind. executeBindings only clears the flags, so hasPendingBindings reports true
 * until the first pass has run.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class FragmentUserPassComposeBindingImpl extends FragmentUserPassComposeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public FragmentUserPassComposeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings expects one bound view; with both lookup tables null, only tagged views are
        // collected, and slot 0 is the ComposeView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentUserPassComposeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable source is ever registered, so onFieldChange
        // has nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[0]
            );
        this.userPassCompose.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 3 is taken; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (3 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model only: no dirty bit is set and no rebind is requested, because no expression
     * in executeBindings reads it.
     */
    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written here; clearing the flags is what turns hasPendingBindings false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
