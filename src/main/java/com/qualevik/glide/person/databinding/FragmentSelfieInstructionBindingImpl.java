/*
 * Concrete binding for the selfie instruction layout, whose only dynamic part is a click handler
 * on playButton. Construction maps nine view slots, passes eight of them to the parent, raises the
 * full-refresh bit and requests a rebind; the first executeBindings then attaches mCallback1 to
 * playButton. A click reaches _internalCallbackOnClick, which pushes InstructionState.PlayVideo
 * into the view model's state. With no observed fields, only invalidateAll and setVm raise dirty
 * bits.
 */
package com.qualevik.glide.person.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.AllDataBindigsKt;
import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.registration.instruction.InstructionState;
import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionViewModel;
import com.lantaren.lib.core.presentation.viewmodel.ObservableData;

public class FragmentSelfieInstructionBindingImpl extends FragmentSelfieInstructionBinding implements com.qualevik.glide.person.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds playButton, the only view with a binding expression; slots 2 to 8 are views
        // found by id alone.
        sViewsWithIds.put(R.id.textView9, 2);
        sViewsWithIds.put(R.id.textView11, 3);
        sViewsWithIds.put(R.id.cardView3, 4);
        sViewsWithIds.put(R.id.rvInstructions, 5);
        sViewsWithIds.put(R.id.ivIcon, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.btStartCamera, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;
    // bit flags marking which bindings still need to be evaluated
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSelfieInstructionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSelfieInstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so nothing in the view model is watched by this binding.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playButton.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new com.qualevik.glide.person.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the full refresh, while 0x1 is used for vm changes.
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
        // 3 is the variable id for vm; other ids return false.
        if (3 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is raised and a rebind requested, but executeBindings acts only on 0x2, so a
            // new view model by itself changes nothing on screen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observed fields are ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionViewModel vm = mVm;
        // Runs after construction or invalidateAll and attaches the listener; a pass started by
        // setVm alone (bit 0x1) skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            // mCallback1 was created with source id 1 and routes clicks on playButton to
            // _internalCallbackOnClick.
            AllDataBindigsKt.setOnSingleClickListener(this.playButton, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // mVm is read at click time, so a view model set after binding is still used; a null vm or
        // a null state drops the click.
        SelfieInstructionViewModel vm = mVm;
        if (vm != null) {
            ObservableData<InstructionState> state = vm.getState();
            if (state != null) {
                // Hands the PlayVideo state to ObservableData.updateValue; what follows depends on
                // whatever observes that state.
                state.updateValue(InstructionState.PlayVideo.INSTANCE);
            }
        }
    }
}
