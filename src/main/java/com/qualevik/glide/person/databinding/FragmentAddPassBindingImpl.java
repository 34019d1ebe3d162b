/*
 * Keeps the add-pass views in step with an AddPassViewModel by recording what changed as bits in
 * mDirtyFlags and applying the changes later in one pass. setVm, invalidateAll and the LiveData
 * callbacks routed through onFieldChange each set bits and request a rebind. executeBindings then
 * takes a snapshot of the flags, reads only the model values those bits need, and pushes them to
 * the views. Three groups of views have their own masks: the read-more button's visibility (0xd),
 * the credentials loading bar and list (0xe), and the credentials title with the markdown
 * description (0xc). The enableReadMore and credentialTypesState LiveData are observed in slots 0
 * and 1, so a change to either one refreshes only its own group.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;

public class FragmentAddPassBindingImpl extends FragmentAddPassBinding  {

    /**
     * No included layout carries its own binding here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that are looked up by id to their slots in the bindings array (7
        // to 10). The views in slots 0 to 6 are found through binding tags, which the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 7);
        sViewsWithIds.put(R.id.cardView, 8);
        sViewsWithIds.put(com.qualevik.glide.person.android.R.id.passView, 9);
        sViewsWithIds.put(R.id.tvDescriptionLabel, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentAddPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and fills an 11-slot array, indexes 0 to 10,
        // that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAddPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observer slots used by onFieldChange: slot 0 for enableReadMore
        // and slot 1 for credentialTypesState.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[5]
            , (android.view.View) bindings[7]
            , (com.qualevik.glide.person.presentation.customview.glide.PassItemView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags once the views are resolved. This covers every slot from 0 to 6.
        this.btReadMore.setTag(null);
        this.credentialsLoading.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvCredentials.setTag(null);
        this.tvCredentialsLabel.setTag(null);
        this.tvDescription.setTag(null);
        // Tags the root with this binding, so that a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // Forces the first pass to evaluate every expression before anything is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the value rather than OR-ing it. Bit 0x8 is part of every group
                // mask (0xd, 0xe and 0xc), so this one bit alone makes executeBindings recompute
                // all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. Reading under the same lock as the writers
            // keeps the check consistent with concurrent updates.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the generated id of the "vm" variable
        if (6 == variableId) {
            // An argument that is not an AddPassViewModel fails the cast with ClassCastException.
            setVm((com.qualevik.glide.person.presentation.screens.home.addpass.AddPassViewModel) variable);
        }
        else {
            // Tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.addpass.AddPassViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in all three group masks, so a new model refreshes the button, the
            // credentials state and the texts together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEnableReadMore((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCredentialTypesState((com.lantaren.lib.core.presentation.viewmodel.ObservableScreenState<com.lantaren.lib.core.presentation.viewmodel.SimpleState<java.util.List<com.qualevik.glide.person.domain.passes.model.CredentialType>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEnableReadMore(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEnableReadMore, int fieldId) {
        // Only a change to the whole observed value (fieldId 0) marks bit 0x1. Returning true
        // tells the caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCredentialTypesState(com.lantaren.lib.core.presentation.viewmodel.ObservableScreenState<com.lantaren.lib.core.presentation.viewmodel.SimpleState<java.util.List<com.qualevik.glide.person.domain.passes.model.CredentialType>>> VmCredentialTypesState, int fieldId) {
        // Same as above for slot 1, marking bit 0x2.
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
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmBpDescriptionString = null;
        com.qualevik.glide.person.presentation.screens.home.addpass.AddPassViewModel vm = mVm;
        boolean vmBpVmEnableReadMore = false;
        java.lang.String vmBpCredentialsTitle = null;
        boolean vmPassGetRequirementInfoHeaderNotNull = false;
        boolean vmPassInstructionsNotNull = false;
        boolean vmBpVmEnableReadMoreAndVmPassInstructionsNotNull = false;
        com.lantaren.lib.core.presentation.viewmodel.ScreenState vmCredentialTypesState = null;
        java.lang.String vmPassGetRequirementInfoHeader = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEnableReadMore = null;
        int vmBpVmEnableReadMoreBtReadMoreViewVISIBLEViewGONE = 0;
        com.lantaren.lib.core.presentation.viewmodel.ObservableScreenState vmCredentialTypesState1 = null;
        com.qualevik.glide.person.domain.passes.model.Pass vmPass = null;
        com.qualevik.glide.person.domain.passes.model.PassOptionInfo vmPassGetRequirement = null;

        // Mask 0xf covers the four input bits, meaning enableReadMore, credentialTypesState, vm
        // and the all-bit. The derived bits from 0x10 upward are only set locally below.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd means enableReadMore, vm or the all-bit. A change to credentialTypesState
            // alone skips this read.
            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.enableReadMore
                    vmEnableReadMore = vm.getEnableReadMore();
                }
                // Points observer slot 0 at the current LiveData, so its later value changes reach
                // onFieldChange as local field 0.
                updateLiveDataRegistration(0, vmEnableReadMore);


                // read vm.enableReadMore.getValue()
                vmBpVmEnableReadMore = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableReadMore != null ? vmEnableReadMore.getValue() : null);
                // Bit 0x200 records that read-more is enabled. Only then are the pass instructions
                // read further down.
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmBpVmEnableReadMore) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.credentialTypesState
                    vmCredentialTypesState1 = vm.getCredentialTypesState();
                }
                // Moves observer slot 1 to the current credentialTypesState, or to null when there
                // is no model.
                updateLiveDataRegistration(1, vmCredentialTypesState1);


                if (vmCredentialTypesState1 != null) {
                    // read vm.credentialTypesState.getValue()
                    vmCredentialTypesState = (com.lantaren.lib.core.presentation.viewmodel.ScreenState) vmCredentialTypesState1.getValue();
                }
            }
            // Mask 0xc means vm or the all-bit only. The pass is not observed, so a pass change
            // alone does not refresh the title or description until setVm or invalidateAll runs.
            if ((dirtyFlags & 0xcL) != 0) {

                if (vm != null) {
                    // read vm.pass
                    vmPass = vm.getPass();
                }


                if (vmPass != null) {
                    // read vm.pass.description
                    vmBpDescriptionString = vmPass.getDescription();
                    // read vm.pass.optionInfo
                    vmPassGetRequirement = vmPass.getOptionInfo();
                }


                // If either the pass or its optionInfo is null, the header stays null and the
                // default title is used.
                if (vmPassGetRequirement != null) {
                    // read vm.pass.optionInfo.passRequirementInfoHeader
                    vmPassGetRequirementInfoHeader = vmPassGetRequirement.getPassRequirementInfoHeader();
                }


                // read vm.pass.optionInfo.passRequirementInfoHeader != null
                vmPassGetRequirementInfoHeaderNotNull = vmPassGetRequirementInfoHeader != null;
                if((dirtyFlags & 0xcL) != 0) {
                    if(vmPassGetRequirementInfoHeaderNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // the header of the pass requirements, or the default title when there is none
            vmBpCredentialsTitle = ((vmPassGetRequirementInfoHeaderNotNull) ? (vmPassGetRequirementInfoHeader) : (this.tvCredentialsLabel.getResources().getString(R.string.fragment_add_pass_credentials_title)));
        }
        // The pass is read again here because the 0xc block may have been skipped. For example,
        // when only enableReadMore turns true, dirtyFlags holds 0x1 plus 0x200, and 0x1 & 0xc is
        // 0.
        if ((dirtyFlags & 0x200L) != 0) {

                if (vm != null) {
                    // read vm.pass
                    vmPass = vm.getPass();
                }


                // read vm.pass.instructions != null
                vmPassInstructionsNotNull = ((vmPass != null) ? vmPass.getInstructions() : null) != null;
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // read vm.enableReadMore.getValue() && vm.pass.instructions != null
                vmBpVmEnableReadMoreAndVmPassInstructionsNotNull = ((vmBpVmEnableReadMore) ? (vmPassInstructionsNotNull) : (false));
            if((dirtyFlags & 0xdL) != 0) {
                if(vmBpVmEnableReadMoreAndVmPassInstructionsNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (vm.enableReadMore.getValue() && vm.pass.instructions != null) ? View.VISIBLE : View.GONE
                vmBpVmEnableReadMoreBtReadMoreViewVISIBLEViewGONE = ((vmBpVmEnableReadMoreAndVmPassInstructionsNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.btReadMore.setVisibility(vmBpVmEnableReadMoreBtReadMoreViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The loading bar and the list both receive the same ScreenState, which is null when
            // there is no model or no value yet.
            com.qualevik.glide.person.AllDataBindigsKt.setDataStateForLoading(this.credentialsLoading, vmCredentialTypesState);
            com.lantaren.lib.core.presentation.viewmodel.DataStateBindigsKt.setDataState(this.rvCredentials, vmCredentialTypesState);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCredentialsLabel, vmBpCredentialsTitle);
            // The description goes through setMarkdown with a null third argument. A null pass
            // passes a null description.
            com.qualevik.glide.person.utils.MarkdownKt.setMarkdown(this.tvDescription, vmBpDescriptionString, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.enableReadMore
        flag 1 (0x2L): vm.credentialTypesState
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): (vm.enableReadMore.getValue() && vm.pass.instructions != null) is false
        flag 5 (0x20L): (vm.enableReadMore.getValue() && vm.pass.instructions != null) is true
        flag 6 (0x40L): vm.pass.optionInfo.passRequirementInfoHeader == null
        flag 7 (0x80L): vm.pass.optionInfo.passRequirementInfoHeader != null
        flag 8 (0x100L): vm.enableReadMore.getValue() is false
        flag 9 (0x200L): vm.enableReadMore.getValue() is true
    flag mapping end*/
}
