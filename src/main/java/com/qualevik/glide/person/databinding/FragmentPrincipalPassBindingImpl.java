/*
 * Maps the layout's nine views, wires the action button to the view model and keeps four
 * view-model LiveData fields in step with the screen. Each change source owns one dirty bit:
 * setters and LiveData callbacks set it and request a rebind, and executeBindings recomputes only
 * the groups whose mask matches. Button and instruction texts come from the principal credential's
 * option info, with resource fallbacks. The principals list shows only when non-expired
 * credentials exist. The included previous-passes binding shows when previous credentials exist
 * and gets the show-previous state before its own bindings run.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;

public class FragmentPrincipalPassBindingImpl extends FragmentPrincipalPassBinding implements com.qualevik.glide.person.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the LinearLayout, contains the included content_previous_principal_passes
        // layout, whose binding lands at slot 6. llContent and passItem are found by id at slots 7
        // and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"content_previous_principal_passes"},
            new int[] {6},
            new int[] {com.qualevik.glide.person.R.layout.content_previous_principal_passes});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 7);
        sViewsWithIds.put(R.id.passItem, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.qualevik.glide.person.presentation.customview.glide.DividerView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    private final android.view.View.OnClickListener mCallback12;

    public FragmentPrincipalPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-entry array, slots 0 to 8, including the included binding at
        // slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPrincipalPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots: 0 is the included binding, and 1 to 4 are the four view-model
        // LiveData fields, in the order handled by onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.qualevik.glide.person.presentation.customview.glide.PassItemView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.qualevik.glide.person.databinding.ContentPreviousPrincipalPassesBinding) bindings[6]
            );
        this.btPrincipalAction.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.qualevik.glide.person.presentation.customview.glide.DividerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nestedView.setTag(null);
        this.rvPrincipals.setTag(null);
        // Makes this binding the container of showPreviousContent, so rebind requests from the
        // included layout go through this binding.
        setContainedBinding(this.showPreviousContent);
        setRootTag(root);
        // One listener object is made per binding, with source id 1 and this binding as its
        // Listener. It is attached to the button only on a full refresh.
        mCallback12 = new com.qualevik.glide.person.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 included binding, 0x2 showPreviousState, 0x4 principalCredential,
                // 0x8 nonExpiredPricipalCredentials, 0x10 previousPricipalCredentials, 0x20 vm
                // replaced and 0x40 full refresh.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated as well, so a full refresh covers both layouts.
        showPreviousContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work for this one.
        if (showPreviousContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, the same id notified in setVm. Any other id returns
        // false and changes nothing.
        if (3 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassViewModel Vm) {
        // Bit 0x20 is in every group mask (0x62, 0x64, 0x68, 0x70), so a new vm re-reads all four
        // LiveData fields. It does not reattach the click listener, which needs 0x40; the click
        // handler reads mVm at click time instead.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 shifted left by n. For example, slot 3, the non-expired credentials,
        // sets 0x8 and slot 4 sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeShowPreviousContent((com.qualevik.glide.person.databinding.ContentPreviousPrincipalPassesBinding) object, fieldId);
            case 1 :
                return onChangeVmShowPreviousState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmPrincipalCredential((androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.domain.passes.model.CredentialType>) object, fieldId);
            case 3 :
                return onChangeVmNonExpiredPricipalCredentials((androidx.lifecycle.MutableLiveData<java.util.List<com.qualevik.glide.person.domain.passes.model.Credential>>) object, fieldId);
            case 4 :
                return onChangeVmPreviousPricipalCredentials((androidx.lifecycle.MutableLiveData<java.util.List<com.qualevik.glide.person.domain.passes.model.Credential>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowPreviousContent(com.qualevik.glide.person.databinding.ContentPreviousPrincipalPassesBinding ShowPreviousContent, int fieldId) {
        // Only whole-object changes (BR._all) set the bit. Returning true lets the base class
        // request a rebind, and the four handlers below follow the same rule.
        if (fieldId == com.qualevik.glide.person.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowPreviousState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowPreviousState, int fieldId) {
        if (fieldId == com.qualevik.glide.person.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPrincipalCredential(androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.domain.passes.model.CredentialType> VmPrincipalCredential, int fieldId) {
        if (fieldId == com.qualevik.glide.person.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNonExpiredPricipalCredentials(androidx.lifecycle.MutableLiveData<java.util.List<com.qualevik.glide.person.domain.passes.model.Credential>> VmNonExpiredPricipalCredentials, int fieldId) {
        if (fieldId == com.qualevik.glide.person.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPreviousPricipalCredentials(androidx.lifecycle.MutableLiveData<java.util.List<com.qualevik.glide.person.domain.passes.model.Credential>> VmPreviousPricipalCredentials, int fieldId) {
        if (fieldId == com.qualevik.glide.person.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed down so LiveData observed by the included binding follows
        // the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        showPreviousContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.domain.passes.model.CredentialType> vmPrincipalCredential = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.qualevik.glide.person.domain.passes.model.Credential>> vmPreviousPricipalCredentials = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowPreviousState = null;
        int vmNonExpiredPricipalCredentialsSizeInt0ViewVISIBLEViewGONE = 0;
        com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassViewModel vm = mVm;
        java.util.List<com.qualevik.glide.person.domain.passes.model.Credential> vmPreviousPricipalCredentialsValue = null;
        boolean vmPrincipalCredentialOptionInfoNewCredentialTextNull = false;
        java.util.List<com.qualevik.glide.person.domain.passes.model.Credential> vmNonExpiredPricipalCredentialsValue = null;
        com.qualevik.glide.person.domain.passes.model.CredentialType vmPrincipalCredentialValue = null;
        com.qualevik.glide.person.domain.passes.model.OptionInfo vmPrincipalCredentialValueOptionInfo = null;
        int vmPreviousPricipalCredentialsSizeInt0ViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.qualevik.glide.person.domain.passes.model.Credential>> vmNonExpiredPricipalCredentials = null;
        java.lang.String vmPrincipalCredentialOptionInfoNewButtonTextOrDefault = null;
        java.lang.String vmPrincipalCredentialOptionInfoNewCredentialText = null;
        int vmNonExpiredPricipalCredentialsValueSize = 0;
        java.lang.String vmPrincipalCredentialOptionInfoNewButtonText = null;
        int vmPreviousPricipalCredentialsValueSize = 0;
        boolean vmNonExpiredPricipalCredentialsValueSizeInt0 = false;
        java.lang.Boolean vmShowPreviousStateValue = null;
        boolean vmPreviousPricipalCredentialsValueSizeInt0 = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock. Any change arriving during this pass sets new bits
            // and schedules another pass.
            mDirtyFlags = 0;
        }

        // 0x7e is every bit from 0x2 through 0x40, so a change reported only for the included
        // binding (0x1) skips all view-model reads here.
        if ((dirtyFlags & 0x7eL) != 0) {


            // Each group mask is its own LiveData bit plus 0x20 and 0x40. For example, a new
            // non-expired list sets only 0x8, so 0x8 & 0x68 is non-zero while the other groups are
            // skipped and their views keep their last values.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.showPreviousState
                        vmShowPreviousState = vm.getShowPreviousState();
                    }
                    // Registering a null LiveData, as when no vm is set, drops any observer on the
                    // previously registered one.
                    updateLiveDataRegistration(1, vmShowPreviousState);


                    if (vmShowPreviousState != null) {
                        // read vm.showPreviousState.getValue()
                        vmShowPreviousStateValue = vmShowPreviousState.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.principalCredential
                        vmPrincipalCredential = vm.getPrincipalCredential();
                    }
                    updateLiveDataRegistration(2, vmPrincipalCredential);


                    if (vmPrincipalCredential != null) {
                        // read vm.principalCredential.getValue()
                        vmPrincipalCredentialValue = vmPrincipalCredential.getValue();
                    }
                    // Each link from vm to value to optionInfo is null-guarded. A missing link
                    // leaves both texts null, so both fallbacks apply.
                    if (vmPrincipalCredentialValue != null) {
                        // read vm.principalCredential.getValue().optionInfo
                        vmPrincipalCredentialValueOptionInfo = vmPrincipalCredentialValue.getOptionInfo();
                    }
                    if (vmPrincipalCredentialValueOptionInfo != null) {
                        // read vm.principalCredential.getValue().optionInfo.newCredentialText
                        vmPrincipalCredentialOptionInfoNewCredentialText = vmPrincipalCredentialValueOptionInfo.getNewCredentialText();
                        // read vm.principalCredential.getValue().optionInfo.newButtonText
                        vmPrincipalCredentialOptionInfoNewButtonText = vmPrincipalCredentialValueOptionInfo.getNewButtonText();
                    }


                    // read vm.principalCredential.getValue().optionInfo.newCredentialText == null
                    vmPrincipalCredentialOptionInfoNewCredentialTextNull = (vmPrincipalCredentialOptionInfoNewCredentialText) == (null);
                    // falls back to the default button text when no custom one is set
                    vmPrincipalCredentialOptionInfoNewButtonTextOrDefault = com.lantaren.lib.core.presentation.utils.Utils.INSTANCE.notNullOrDefault(vmPrincipalCredentialOptionInfoNewButtonText, btPrincipalAction.getResources().getString(R.string.fragment_principal_pass_action_button_text));
                    if((dirtyFlags & 0x64L) != 0) {
                        if(vmPrincipalCredentialOptionInfoNewCredentialTextNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read newCredentialText == null ? @string/fragment_principal_pass_new_credential_instructions : newCredentialText
                    vmPrincipalCredentialOptionInfoNewCredentialText = ((vmPrincipalCredentialOptionInfoNewCredentialTextNull) ? (mboundView4.getResources().getString(R.string.fragment_principal_pass_new_credential_instructions)) : (vmPrincipalCredentialOptionInfoNewCredentialText));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.nonExpiredPricipalCredentials
                        vmNonExpiredPricipalCredentials = vm.getNonExpiredPricipalCredentials();
                    }
                    updateLiveDataRegistration(3, vmNonExpiredPricipalCredentials);


                    if (vmNonExpiredPricipalCredentials != null) {
                        // read vm.nonExpiredPricipalCredentials.getValue()
                        vmNonExpiredPricipalCredentialsValue = vmNonExpiredPricipalCredentials.getValue();
                    }


                    // A null list leaves the size at 0, so null and empty lists both give GONE.
                    if (vmNonExpiredPricipalCredentialsValue != null) {
                        // read vm.nonExpiredPricipalCredentials.getValue().size()
                        vmNonExpiredPricipalCredentialsValueSize = vmNonExpiredPricipalCredentialsValue.size();
                    }


                    // read vm.nonExpiredPricipalCredentials.getValue().size() > 0
                    vmNonExpiredPricipalCredentialsValueSizeInt0 = vmNonExpiredPricipalCredentialsValueSize > 0;


                    if((dirtyFlags & 0x68L) != 0) {
                        if(vmNonExpiredPricipalCredentialsValueSizeInt0) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // read vm.nonExpiredPricipalCredentials.getValue().size() > 0 ? View.VISIBLE : View.GONE
                    vmNonExpiredPricipalCredentialsSizeInt0ViewVISIBLEViewGONE = ((vmNonExpiredPricipalCredentialsValueSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Previous credentials follow the same rule. For example, a list of 2 gives 2 > 0 and
            // VISIBLE, while null or empty gives GONE.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.previousPricipalCredentials
                        vmPreviousPricipalCredentials = vm.getPreviousPricipalCredentials();
                    }
                    updateLiveDataRegistration(4, vmPreviousPricipalCredentials);


                    if (vmPreviousPricipalCredentials != null) {
                        // read vm.previousPricipalCredentials.getValue()
                        vmPreviousPricipalCredentialsValue = vmPreviousPricipalCredentials.getValue();
                    }


                    if (vmPreviousPricipalCredentialsValue != null) {
                        // read vm.previousPricipalCredentials.getValue().size()
                        vmPreviousPricipalCredentialsValueSize = vmPreviousPricipalCredentialsValue.size();
                    }


                    // read vm.previousPricipalCredentials.getValue().size() > 0
                    vmPreviousPricipalCredentialsValueSizeInt0 = vmPreviousPricipalCredentialsValueSize > 0;


                    if((dirtyFlags & 0x70L) != 0) {
                        if(vmPreviousPricipalCredentialsValueSizeInt0) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // read vm.previousPricipalCredentials.getValue().size() > 0 ? View.VISIBLE : View.GONE
                    vmPreviousPricipalCredentialsSizeInt0ViewVISIBLEViewGONE = ((vmPreviousPricipalCredentialsValueSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Both texts are applied under the same mask because both come from the same option info.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btPrincipalAction, vmPrincipalCredentialOptionInfoNewButtonTextOrDefault);
            com.qualevik.glide.person.utils.MarkdownKt.setMarkdown(this.mboundView4, vmPrincipalCredentialOptionInfoNewCredentialText, null);
        }
        // Only a full refresh attaches the listener, since mCallback12 never changes after
        // construction.
        if ((dirtyFlags & 0x40L) != 0) {

            com.qualevik.glide.person.AllDataBindigsKt.setOnSingleClickListener(this.btPrincipalAction, mCallback12);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The divider mboundView3 and the principals list share one visibility value.
            this.mboundView3.setVisibility(vmNonExpiredPricipalCredentialsSizeInt0ViewVISIBLEViewGONE);
            this.rvPrincipals.setVisibility(vmNonExpiredPricipalCredentialsSizeInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Visibility is set on the included layout's root view only; its inner views are left
            // to the included binding.
            this.showPreviousContent.getRoot().setVisibility(vmPreviousPricipalCredentialsSizeInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The Boolean is passed as read, and is null when the vm, its LiveData or the value is
            // missing.
            this.showPreviousContent.setVisibilityState(vmShowPreviousStateValue);
        }
        // Runs after the values above are pushed, so the included binding applies them in this
        // same pass.
        executeBindingsOn(showPreviousContent);
    }
    /**
     * Reads mVm once into a local. With no vm set a click does nothing; otherwise it calls
     * addPrincipalCredential.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassViewModel vm = mVm;


        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.addPrincipalCredential();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
