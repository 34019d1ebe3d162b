/*
 * Concrete binding for fragment_my_documents_details. At construction, mapBindings walks the
 * inflated tree once and fills an 11-slot array: slot 0 holds the root ConstraintLayout and slots
 * 1 to 10 hold the views listed in the id table. The private constructor casts those slots and
 * hands them to the abstract class. setVariable routes id 3 to setVm, which only stores the model.
 * No dirty bit is ever set for the model, and executeBindings only clears the flags, so the model
 * drives no view from here.
 */
package com.qualevik.glide.person.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;

public class FragmentMyDocumentsDetailsBindingImpl extends FragmentMyDocumentsDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only the id table guides the mapping.
        sIncludes = null;
        // Slot numbers must match the casts in the constructor. For example,
        // ivDocumentDetailsImage goes to slot 8 and is cast to CarouselView, so a view of another
        // type under that id would make the cast throw.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMyDocumentDetailsTitle, 1);
        sViewsWithIds.put(R.id.dividerMyDocumentDetails, 2);
        sViewsWithIds.put(R.id.ivDocumentDetailsExpiredImage, 3);
        sViewsWithIds.put(R.id.tvDocumentDetailsExpiredText, 4);
        sViewsWithIds.put(R.id.cvDocumentDetailsBodyTextCard, 5);
        sViewsWithIds.put(R.id.tvMyDocumentDetailsBodyText, 6);
        sViewsWithIds.put(R.id.cvDocumentDetailsImage, 7);
        sViewsWithIds.put(R.id.ivDocumentDetailsImage, 8);
        sViewsWithIds.put(R.id.btnDocumentDetailsDelete, 9);
        sViewsWithIds.put(R.id.groupDocumentDetailsExpired, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMyDocumentsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMyDocumentsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.qualevik.glide.person.presentation.customview.glide.DividerView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.synnapps.carouselview.CarouselView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones initial value is already set here; this overwrites it with 0x2 and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is non-zero, which is enough for hasPendingBindings to return true until
                // executeBindings runs.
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
        // Any id other than 3 leaves the method returning false.
        boolean variableSet = true;
        // 3 is the generated id of the "vm" variable
        if (3 == variableId) {
            // null clears the model. A non-null value of another type throws ClassCastException.
            setVm((com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsViewModel Vm) {
        // Stores the reference only. getVm returns it, and a later call replaces it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so there is no observable to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from expressions, so the pass only resets the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
