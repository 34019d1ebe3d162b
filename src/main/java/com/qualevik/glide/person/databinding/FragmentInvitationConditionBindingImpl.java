/*
 * Concrete binding for fragment_invitation_condition that finds the views once and passes them up
 * to the abstract class. The static id table gives each view with an id a slot in a nine-element
 * Object array, with slot 0 holding the root ConstraintLayout. The private constructor casts each
 * slot to its field type. The layout has no variables or expressions, so the dirty flag only
 * records that a rebind was requested, and executeBindings just clears it.
 */
package com.qualevik.glide.person.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;

public class FragmentInvitationConditionBindingImpl extends FragmentInvitationConditionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings relies on the id table alone.
        sIncludes = null;
        // Each number is an index into the array that mapBindings fills. For example, the view
        // with id tvTerms lands in bindings[3] and is passed as the tvTerms argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView9, 1);
        sViewsWithIds.put(R.id.cardView2, 2);
        sViewsWithIds.put(R.id.tvTerms, 3);
        sViewsWithIds.put(R.id.tvAcceptTerms, 4);
        sViewsWithIds.put(R.id.btAgree, 5);
        sViewsWithIds.put(R.id.btCanecl, 6);
        sViewsWithIds.put(R.id.glInvitationConditionBegin, 7);
        sViewsWithIds.put(R.id.glInvitationConditionEnd, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentInvitationConditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 covers slot 0 for the root plus slots 1 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentInvitationConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then attaches this binding to root, so a later
        // lookup on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run here, so this replaces the all-ones start value with
        // 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses, and any non-zero value means work is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that the writers take, so a flag set on another thread is
            // seen here.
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
        // The local field count is 0, so no observable is registered and no field change can start
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on an expression, so a binding pass reduces to marking nothing as
            // pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
