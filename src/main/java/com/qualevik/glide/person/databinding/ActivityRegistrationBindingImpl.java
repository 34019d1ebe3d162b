/*
 * Fills ActivityRegistrationBinding from an inflated view tree and keeps the included toolbar
 * binding in step with this one. The constructor maps the tree into a four-slot array, hands the
 * typed slots to the base class, makes the toolbar a contained binding and invalidates everything.
 * A long of dirty bits, read and written under synchronized(this), records what still needs a
 * bind. Bit 0x2 means a full invalidate and bit 0x1 a change in the toolbar binding.
 * executeBindings clears both bits and then runs the toolbar's pending work.
 */
package com.qualevik.glide.person.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.BR;
import com.qualevik.glide.person.R;

/**
 * activity_registration declares no variables, so a bind only clears the dirty flag.
 */
public class ActivityRegistrationBindingImpl extends ActivityRegistrationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included toolbar, and slots 2 and 3 the header and the
        // step indicator, which makes four slots. setIncludes records that the toolbar_default
        // include sits inside the view at index 0 and that its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_default"},
            new int[] {1},
            new int[] {R.layout.toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.onboardingHeader, 2);
        sViewsWithIds.put(R.id.stepIndicator, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array indexed as sIncludes and sViewsWithIds
        // declare, so bindings[3] holds the StepperIndicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field with id 0, which onFieldChange routes
        // to the toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.qualevik.glide.person.databinding.ToolbarDefaultBinding) bindings[1]
            , (com.badoualy.stepperindicator.StepperIndicator) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the toolbar binding, so a rebind requested by the
        // toolbar is forwarded here.
        setContainedBinding(this.registrationToolbar);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-invalidate bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before the rebind is requested, so its flags are already set
        // when executeBindings reaches it.
        registrationToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too, even when this
        // binding's own flags are zero.
        if (registrationToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the id and the value are ignored and the result is
        // always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included toolbar observes with the same lifecycle as this
        // binding.
        registrationToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegistrationToolbar((com.qualevik.glide.person.databinding.ToolbarDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegistrationToolbar(com.qualevik.glide.person.databinding.ToolbarDefaultBinding RegistrationToolbar, int fieldId) {
        // Only a change of all properties (BR._all) sets bit 0x1 and asks for a rebind by
        // returning true. Any other field id is ignored.
        if (fieldId == BR._all) {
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
            // The flags are cleared before the child runs, so a change raised while the toolbar
            // binds sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(registrationToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
