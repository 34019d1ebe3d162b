/*
 * Binds a credentials-list screen's views to a CredentialsListViewModel, turning its
 * credentialType and state LiveData into view visibility and text, and sending the add button's
 * clicks back to the view model. A long bit mask, mDirtyFlags, records what changed. setVm,
 * invalidateAll and the two LiveData change handlers set bits. executeBindings reads and clears
 * that mask under the object's lock and refreshes only the views whose bits are set. Bit 0x1 is
 * credentialType, 0x2 is state, 0x4 is the view model and 0x8 is a full refresh; higher bits
 * appear only in executeBindings' local copy.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevik.glide.person.R;

/**
 * Implements the click listener's Listener interface, so mCallback5 can route button clicks back
 * into _internalCallbackOnClick with source id 1.
 */
public class FragmentCredentialsListBindingImpl extends FragmentCredentialsListBinding implements com.qualevik.glide.person.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 9–13 of the array that mapBindings fills, so the constructor can cast
     * each slot to its view type.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dividerValidity, 9);
        sViewsWithIds.put(R.id.rootNestedScroll, 10);
        sViewsWithIds.put(R.id.cardView, 11);
        sViewsWithIds.put(R.id.credentialTypeView, 12);
        sViewsWithIds.put(com.qualevik.glide.person.android.R.id.validityView, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    // State Field Declarations
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the tree under root and fills a 14-slot array with the views it finds,
     * which the private constructor then casts field by field.
     */
    public FragmentCredentialsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCredentialsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 is credentialType and slot 1 is state,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.qualevik.glide.person.presentation.customview.glide.AlertView) bindings[2]
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.qualevik.glide.person.presentation.customview.glide.CredentialTypeItemView) bindings[12]
            , (android.view.View) bindings[9]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.qualevik.glide.person.presentation.customview.glide.ValidityView) bindings[13]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.alertView.setTag(null);
        this.btAddPass.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rvCredentials.setTag(null);
        this.rvPreviousCredentials.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.qualevik.glide.person.generated.callback.OnClickListener(this, 1);
        // mCallback5 must exist before this call, because the full-refresh pass it schedules
        // attaches that callback to btAddPass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-refresh bit set. 0x8 is inside
                // every mask tested in executeBindings (0xf, 0xd, 0xe), so the next pass redoes
                // every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set while a pass was running, means a rebind is still
            // owed; this binding has no nested bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the vm variable. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (6 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.home.credentials.CredentialsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.credentials.CredentialsListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies inside both 0xd and 0xe, so a new view model makes the next pass re-read
            // and re-register both credentialType and state. For example, 0x4 & 0xd = 0x4.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of the vm property, then schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for credentialType, 1
        // for state. A true result tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCredentialType((androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.domain.passes.model.CredentialType>) object, fieldId);
            case 1 :
                return onChangeVmState((androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.presentation.screens.home.credentials.CredentialListState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCredentialType(androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.domain.passes.model.CredentialType> VmCredentialType, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks bit 0x1; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmState(androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.presentation.screens.home.credentials.CredentialListState> VmState, int fieldId) {
        // Same pattern for state: a value change sets bit 0x2, which lies only in the 0xe and 0xf
        // masks.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step. Changes that arrive during the pass
            // then set bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCredentialTypeOptionInfoNewButtonText = null;
        java.lang.String vmCredentialTypeOptionInfoBanner = null;
        com.qualevik.glide.person.presentation.screens.home.credentials.CredentialListState vmStateValue = null;
        com.qualevik.glide.person.domain.passes.model.CredentialType vmCredentialTypeValue = null;
        com.qualevik.glide.person.domain.passes.model.OptionInfo vmCredentialTypeValueOptionInfo = null;
        androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.domain.passes.model.CredentialType> vmCredentialType = null;
        androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.presentation.screens.home.credentials.CredentialListState> vmState = null;
        boolean vmCredentialTypeOptionInfoNewButtonTextNull = false;
        int vmCredentialTypeNullViewVISIBLEViewGONE = 0;
        int vmCredentialTypeNotNullViewVISIBLEViewINVISIBLE = 0;
        int vmCredentialTypeOptionInfoBannerNotNullViewVISIBLEViewGONE = 0;
        java.lang.String vmCredentialTypeOptionInfoNewButtonTextNullBtAddPassAndroidStringActionAddNew = null;
        com.qualevik.glide.person.presentation.screens.home.credentials.CredentialsListViewModel Vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is credentialType (0x1), vm (0x4) or full refresh (0x8); a state-only change
            // skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (Vm != null) {
                        // read vm.credentialType
                        vmCredentialType = Vm.getCredentialType();
                    }
                    // Registers slot 0 on the current LiveData, even when it is null. This lets
                    // observation follow a replaced view model and stops listening to the old one.
                    updateLiveDataRegistration(0, vmCredentialType);

                    if (vmCredentialType != null) {
                        // read vm.credentialType.getValue()
                        vmCredentialTypeValue = vmCredentialType.getValue();
                    }

                    if (vmCredentialTypeValue != null) {
                        // read vm.credentialType.getValue().getOptionInfo()
                        vmCredentialTypeValueOptionInfo = vmCredentialTypeValue.getOptionInfo();
                    }
                    boolean vmCredentialTypeNull = (vmCredentialTypeValue) == (null);
                    boolean vmCredentialTypeNotNull = (vmCredentialTypeValue) != (null);
                    // Bits 0x100–0x800 record which side of each null test applies; they are set
                    // only in the local copy.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmCredentialTypeNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmCredentialTypeNotNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // Banner and newButtonText stay null when the credential type or its option
                    // info is null. A null banner hides alertView, and a null newButtonText gives
                    // the default button label.
                    if (vmCredentialTypeValueOptionInfo != null) {
                        // read vm.credentialType.getValue().getOptionInfo().getNewButtonText()
                        vmCredentialTypeOptionInfoNewButtonText = vmCredentialTypeValueOptionInfo.getNewButtonText();
                        // read vm.credentialType.getValue().getOptionInfo().getBanner()
                        vmCredentialTypeOptionInfoBanner = vmCredentialTypeValueOptionInfo.getBanner();
                    }

                    // read vm.credentialType.getValue() == null ? View.VISIBLE : View.GONE
                    vmCredentialTypeNullViewVISIBLEViewGONE = ((vmCredentialTypeNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.credentialType.getValue() != null ? View.VISIBLE : View.INVISIBLE
                    vmCredentialTypeNotNullViewVISIBLEViewINVISIBLE = ((vmCredentialTypeNotNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

                    // read vm.credentialType.getValue().getOptionInfo().getNewButtonText() == null
                    vmCredentialTypeOptionInfoNewButtonTextNull = (vmCredentialTypeOptionInfoNewButtonText) == (null);
                    // read vm.credentialType.getValue().getOptionInfo().getBanner() != null
                    boolean vmCredentialTypeOptionInfoBannerNotNull = (vmCredentialTypeOptionInfoBanner) != (null);
                    // Bits 0x10–0x80 likewise record the newButtonText and banner null tests in
                    // the local copy only.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmCredentialTypeOptionInfoNewButtonTextNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmCredentialTypeOptionInfoBannerNotNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // read vm.credentialType.getValue().getOptionInfo().getBanner() != null ? View.VISIBLE : View.GONE
                    vmCredentialTypeOptionInfoBannerNotNullViewVISIBLEViewGONE = ((vmCredentialTypeOptionInfoBannerNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is state (0x2), vm (0x4) or full refresh (0x8); a credentialType-only change
            // skips reading state.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (Vm != null) {
                        // read vm.state
                        vmState = Vm.getState();
                    }
                    // Slot 1 is state, so its changes reach onChangeVmState.
                    updateLiveDataRegistration(1, vmState);

                    if (vmState != null) {
                        // read vm.state.getValue()
                        vmStateValue = vmState.getValue();
                    }
            }
        }

        // Example: with newButtonText null, the label is R.string.action_add_new read from
        // btAddPass's resources; with newButtonText "Add pass", it is "Add pass".
        if ((dirtyFlags & 0xdL) != 0) {
            // read vm.credentialType.getValue().getOptionInfo().getNewButtonText() == null ? view.getString(R.string.action_add_new) : vm.credentialType.getValue().getOptionInfo().getNewButtonText()
            vmCredentialTypeOptionInfoNewButtonTextNullBtAddPassAndroidStringActionAddNew = ((vmCredentialTypeOptionInfoNewButtonTextNull) ? (btAddPass.getResources().getString(R.string.action_add_new)) : (vmCredentialTypeOptionInfoNewButtonText));
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // With no credential type value: loading is VISIBLE, btAddPass is INVISIBLE (it keeps
            // its layout space) and alertView is GONE. With a value: loading is GONE, the button
            // is VISIBLE, and alertView is shown only if the banner is non-null.
            this.alertView.setVisibility(vmCredentialTypeOptionInfoBannerNotNullViewVISIBLEViewGONE);
            com.qualevik.glide.person.presentation.customview.glide.AlertViewKt.setText(this.alertView, vmCredentialTypeOptionInfoBanner);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btAddPass, vmCredentialTypeOptionInfoNewButtonTextNullBtAddPassAndroidStringActionAddNew);
            this.btAddPass.setVisibility(vmCredentialTypeNotNullViewVISIBLEViewINVISIBLE);
            this.loading.setVisibility(vmCredentialTypeNullViewVISIBLEViewGONE);
        }
        // Attached only on a full refresh, since mCallback5 is created once and never replaced.
        if ((dirtyFlags & 0x8L) != 0) {
            com.qualevik.glide.person.AllDataBindigsKt.setOnSingleClickListener(this.btAddPass, mCallback5);
        }
        // The state value, possibly null, goes to two helpers: the current-credentials one sets
        // the header mboundView3 and rvCredentials, and the previous-credentials one sets
        // mboundView5 and rvPreviousCredentials.
        if ((dirtyFlags & 0xeL) != 0) {
            com.qualevik.glide.person.presentation.screens.home.credentials.CredentialsListViewModelKt.currentCredentilasVisibility(this.mboundView3, vmStateValue);
            com.qualevik.glide.person.presentation.screens.home.credentials.CredentialsListViewModelKt.previousCredentilasVisibility(this.mboundView5, vmStateValue);
            com.qualevik.glide.person.presentation.screens.home.credentials.CredentialsListViewModelKt.currentCredentilasVisibility(this.rvCredentials, vmStateValue);
            com.qualevik.glide.person.presentation.screens.home.credentials.CredentialsListViewModelKt.previousCredentilasVisibility(this.rvPreviousCredentials, vmStateValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.qualevik.glide.person.presentation.screens.home.credentials.CredentialsListViewModel Vm = mVm;
        // vm != null
        boolean VmJavaLangObjectNull = false;

        // mVm is read once into a local. A click while no view model is set does nothing.
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {

            Vm.addNewCredential();
        }
    }
}
