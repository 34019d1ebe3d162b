/*
 * Binds a QR-code pass panel to a FlashQRCodeState. The status held in the state's LiveData
 * decides whether the panel, the show and close buttons, the progress bar and the QR image are
 * shown, and the two button clicks are forwarded to the state. setState or a LiveData change sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock, re-registers observers and updates only the views whose inputs changed. The same
 * status LiveData is observed twice, as local field 0 feeding the QR image and local field 1
 * feeding the visibilities.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.BaseQRCodeState;

public class ContentPassQrCodeBindingImpl extends ContentPassQrCodeBinding implements com.qualevik.glide.person.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id-to-index
     * table, and finds the five bound views by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress bar at binding index 1, fed by the Loading check; the root ConstraintLayout above
     * sits at index 0 and its visibility follows the Hide check.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback16;
    /**
     * mCallback16 carries source id 1 and is attached to btShoQrCode, which leads to
     * generateQrCode. mCallback17 carries source id 2 and is attached to btCloseQrCode, which
     * leads to closeQrCode. Both route to _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback17;

    public ContentPassQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of bound views, so the array holds indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentPassQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields (the two status registrations, ids 0 and 1);
        // index 4 is the close button, 3 the show button and 2 the QR image.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing the tags that mapBindings read leaves each view's tag free for other use once
        // lookup is done.
        this.btCloseQrCode.setTag(null);
        this.btShoQrCode.setTag(null);
        this.ivQrCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so a later bind on the same root finds it.
        setRootTag(root);
        // listeners
        mCallback16 = new com.qualevik.glide.person.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.qualevik.glide.person.generated.callback.OnClickListener(this, 2);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8 only; the masks 0xf, 0xd and 0xe all contain 0x8, so
                // every branch runs, including the listener step that tests 0x8 alone.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the state; any other id returns false so the caller knows this layout
        // has no such variable.
        if (2 == variableId) {
            setState((com.qualevik.glide.person.presentation.screens.home.pass.FlashQRCodeState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable com.qualevik.glide.person.presentation.screens.home.pass.FlashQRCodeState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new state object re-reads and re-registers both
            // LiveData paths.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id given to updateLiveDataRegistration; returning true makes
        // the caller schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStateStatus((androidx.lifecycle.LiveData<com.qualevik.glide.person.presentation.screens.home.scancheckpoint.BaseQRCodeState.Status>) object, fieldId);
            case 1 :
                return onChangeStateStatus1((androidx.lifecycle.LiveData<com.qualevik.glide.person.presentation.screens.home.scancheckpoint.BaseQRCodeState.Status>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateStatus(androidx.lifecycle.LiveData<com.qualevik.glide.person.presentation.screens.home.scancheckpoint.BaseQRCodeState.Status> StateStatus, int fieldId) {
        // fieldId 0 means the LiveData value changed; bit 0x1 is only in mask 0xd, so only the QR
        // image is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateStatus1(androidx.lifecycle.LiveData<com.qualevik.glide.person.presentation.screens.home.scancheckpoint.BaseQRCodeState.Status> StateStatus1, int fieldId) {
        // Bit 0x2 is only in mask 0xe, so only the visibilities and the progress bar are
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and gets its own rebind instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualevik.glide.person.presentation.screens.home.pass.FlashQRCodeState state = mState;
        LiveData<BaseQRCodeState.Status> StateStatus1 = null;
        BaseQRCodeState.Status stateStatus = null;
        LiveData<BaseQRCodeState.Status> StateStatus = null;
        BaseQRCodeState.Status stateStatus1Value = null;
        boolean stateStatusInstanceOfGenerated = false;
        boolean stateStatusInstanceOfLoading = false;
        boolean stateStatusInstanceOfHide = false;
        boolean stateStatusGeneratedOrLoading = false;
        int stateStatusHideViewGONEViewVISIBLE = 0;
        int stateStatusGeneratedOrLoadingViewGONEViewVISIBLE = 0;
        int stateStatusGeneratedOrLoadingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8: the image path reruns on a field-0 change, a new state or the
            // first pass.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (state != null) {
                        // read state.status
                        StateStatus = state.getStatus();
                    }
                // Runs even when StateStatus is null, which drops the previous registration so an
                // old state's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, StateStatus);


                    // A null state or null LiveData leaves stateStatus null, and that null is
                    // passed on to myPassesState.
                    if (StateStatus != null) {
                        // read state.status.getValue()
                        stateStatus = StateStatus.getValue();
                    }
            }
            // 0xe = 0x2 | 0x4 | 0x8: the visibility path reruns on a field-1 change, a new state
            // or the first pass.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (state != null) {
                        // read state.status
                        StateStatus1 = state.getStatus();
                    }
                updateLiveDataRegistration(1, StateStatus1);


                    if (StateStatus1 != null) {
                        // read state.status.getValue()
                        stateStatus1Value = StateStatus1.getValue();
                    }
                    // read (state.status.getValue()) instanceof Generated, Loading and Hide
                    stateStatusInstanceOfGenerated = stateStatus1Value instanceof BaseQRCodeState.Status.Generated;
                    // instanceof is false for null, so a null status matches none of Generated,
                    // Loading or Hide, and the root stays VISIBLE.
                    stateStatusInstanceOfLoading = stateStatus1Value instanceof BaseQRCodeState.Status.Loading;
                    stateStatusInstanceOfHide = stateStatus1Value instanceof BaseQRCodeState.Status.Hide;
                if(stateStatusInstanceOfGenerated) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if(stateStatusInstanceOfHide) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }


                    // read (state.status.getValue()) instanceof Hide ? View.GONE : View.VISIBLE
                    stateStatusHideViewGONEViewVISIBLE = ((stateStatusInstanceOfHide) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Example: Generated or Loading gives true, so the close button is VISIBLE and the show
        // button GONE. Hide or null gives false, which reverses them, and Hide also sets the root
        // to GONE.
        if ((dirtyFlags & 0xeL) != 0) {

                // read (state.status.getValue()) instanceof Generated ? true : (state.status.getValue()) instanceof Loading
                stateStatusGeneratedOrLoading = ((stateStatusInstanceOfGenerated) ? (true) : (stateStatusInstanceOfLoading));
            if(stateStatusGeneratedOrLoading) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }

            stateStatusGeneratedOrLoadingViewGONEViewVISIBLE = ((stateStatusGeneratedOrLoading) ? (View.GONE) : (View.VISIBLE));
            stateStatusGeneratedOrLoadingViewVISIBLEViewGONE = ((stateStatusGeneratedOrLoading) ? (View.VISIBLE) : (View.GONE));
        }
        // Only invalidateAll and the initial all-ones value set 0x8, so the single-click listeners
        // are attached on the first pass and not on later status updates.
        if ((dirtyFlags & 0x8L) != 0) {

            com.qualevik.glide.person.AllDataBindigsKt.setOnSingleClickListener(this.btCloseQrCode, mCallback17);
            com.qualevik.glide.person.AllDataBindigsKt.setOnSingleClickListener(this.btShoQrCode, mCallback16);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.btCloseQrCode.setVisibility(stateStatusGeneratedOrLoadingViewVISIBLEViewGONE);
            this.btShoQrCode.setVisibility(stateStatusGeneratedOrLoadingViewGONEViewVISIBLE);
            this.mboundView0.setVisibility(stateStatusHideViewGONEViewVISIBLE);
            // The Loading check result is handed to setDataImage for the progress bar.
            com.lantaren.lib.core.presentation.utils.ViewBindingUtilsKt.setDataImage(this.mboundView1, stateStatusInstanceOfLoading);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives the status read through local field 0, which may be null.
            com.qualevik.glide.person.presentation.screens.home.scancheckpoint.BaseQRCodeStateKt.myPassesState(this.ivQrCode, stateStatus);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // state
        com.qualevik.glide.person.presentation.screens.home.pass.FlashQRCodeState state = mState;
        // state != null
        boolean stateJavaLangObjectNull = false;



        // sourceId is the id given to each OnClickListener in the constructor: 1 for show, 2 for
        // close.
        switch(sourceId) {
            case 1: {
                // state != null
                stateJavaLangObjectNull = (state) != (null);
                // state != null
                if (stateJavaLangObjectNull) {


                    // With no state set, the click does nothing.
                    state.generateQrCode();
                }
                break;
            }
            case 2: {
                // state != null
                stateJavaLangObjectNull = (state) != (null);
                // state != null
                if (stateJavaLangObjectNull) {


                    // Reached only from the close button, and only while a state is set.
                    state.closeQrCode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
