/*
 * Keeps the four credential sections of the list layout in step with a FlashPassViewModel. Each
 * section is a divider, a header TextView and a RecyclerView, and it is shown only when its
 * LiveData list has items. setVm, invalidateAll and the LiveData callbacks routed through
 * onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * those bits, recomputes just the sections whose inputs changed, and applies the results to the
 * views. The pass LiveData supplies the four header texts, each falling back to a string resource
 * when absent.
 */
package com.qualevik.glide.person.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.domain.passes.model.CredentialTypeWithStatus;
import com.qualevik.glide.person.domain.passes.model.Pass;
import com.qualevik.glide.person.domain.passes.model.PassOptionInfo;
import com.qualevik.glide.person.presentation.customview.glide.DividerView;
import com.qualevik.glide.person.presentation.screens.home.pass.FlashPassViewModel;

import java.util.List;

public class ContentCredentialsListBindingImpl extends ContentCredentialsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts and no views located only by id, so both lookup
        // tables passed to mapBindings stay null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final DividerView mboundView1;
    /**
     * Divider and header of the confirmed section (slots 10 and 11), above rvConfirmedCredentials
     * in slot 12.
     */
    @NonNull
    private final DividerView mboundView10;
    @NonNull
    private final TextView mboundView11;
    /**
     * Header of the invalid section; slot 1 is its divider and slot 3 is rvInvalidCredentials.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final DividerView mboundView4;
    /**
     * Header of the action-required section, whose list is rvCredentials in slot 6 and whose
     * divider is slot 4.
     */
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final DividerView mboundView7;
    /**
     * Header of the active section, between divider slot 7 and rvActiveCredentials in slot 9.
     */
    @NonNull
    private final TextView mboundView8;

    public ContentCredentialsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 13 slots, one per bound
        // view, which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ContentCredentialsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the LiveData slots 0 to 4 used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[3]
            );
        // Clearing the tag removes the marker that let mapBindings find each bound view.
        this.llContent.setTag(null);
        this.mboundView1 = (DividerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (DividerView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (DividerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (DividerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rvActiveCredentials.setTag(null);
        this.rvConfirmedCredentials.setTag(null);
        this.rvCredentials.setTag(null);
        this.rvInvalidCredentials.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // The field initializer has already run by now, so invalidateAll replaces the all-ones
        // value with 0x40 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 lies in every section mask (0x61, 0x62, 0x64,
                // 0x68, 0x70), so this bit alone makes every section recompute, and any older bits
                // add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether an input change or an invalidation, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the binding id of "vm"
        if (6 == variableId) {
            // A value that is not a FlashPassViewModel fails this cast with a ClassCastException
            // instead of returning false.
            setVm((FlashPassViewModel) variable);
        }
        else {
            // Ids other than 6 are reported as not handled, and the binding is left unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FlashPassViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 sits in every section mask, so replacing the view model re-reads all five
            // LiveData objects and moves each registration onto the new vm's objects.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of the @Bindable vm property (id 6) before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 confirmed, 1 active, 2
        // pass, 3 action required and 4 invalid; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmConfirmedCredentials((MutableLiveData<List<CredentialTypeWithStatus>>) object, fieldId);
            case 1 :
                return onChangeVmActiveCredentials((MutableLiveData<List<CredentialTypeWithStatus>>) object, fieldId);
            case 2 :
                return onChangeVmPass((MutableLiveData<Pass>) object, fieldId);
            case 3 :
                return onChangeVmActionRequiredCredentials((MutableLiveData<List<CredentialTypeWithStatus>>) object, fieldId);
            case 4 :
                return onChangeVmInvalidCredentials((MutableLiveData<List<CredentialTypeWithStatus>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmConfirmedCredentials(MutableLiveData<List<CredentialTypeWithStatus>> VmConfirmedCredentials, int fieldId) {
        // A LiveData value change arrives with fieldId 0. Returning true makes the base class
        // schedule a rebind, and bit 0x1 limits that rebind to the confirmed section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmActiveCredentials(MutableLiveData<List<CredentialTypeWithStatus>> VmActiveCredentials, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPass(MutableLiveData<Pass> VmPass, int fieldId) {
        // Only bit 0x4 is set, so a new pass value refreshes the four header texts and touches no
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmActionRequiredCredentials(MutableLiveData<List<CredentialTypeWithStatus>> VmActionRequiredCredentials, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInvalidCredentials(MutableLiveData<List<CredentialTypeWithStatus>> VmInvalidCredentials, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so the whole pass works on a single view model.
        FlashPassViewModel vm = mVm;
        // These defaults equal View.VISIBLE, but each is applied only under the same mask that
        // computes it, so a default never reaches a view.
        int vmConfirmedCredentialsVisibility = 0;
        int vmActiveCredentialsVisibility = 0;
        int vmActionRequiredCredentialsVisibility = 0;
        int vmInvalidCredentialsVisibility = 0;
        PassOptionInfo vmPassOptionInfo = null;
        String vmPassOptionInfoStatusActionRequired = null;
        String vmPassOptionInfoStatusConfirmed = null;
        String vmPassOptionInfoStatusInvalid = null;
        boolean vmPassOptionInfoStatusActionRequiredNotNull = false;
        boolean vmPassOptionInfoStatusConfirmedNotNull = false;
        boolean vmPassOptionInfoStatusInvalidNotNull = false;

        // 0x7f is the union of the five LiveData bits, the vm bit and the invalidate bit.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is invalidate 0x40, vm 0x20 and confirmedCredentials 0x1, so this section is
            // redone when its list changes, the vm is replaced or everything is invalidated.
            if ((dirtyFlags & 0x61L) != 0) {
                MutableLiveData<List<CredentialTypeWithStatus>> vmConfirmedCredentials = null;
                if (vm != null) {
                    // read vm.confirmedCredentials
                    vmConfirmedCredentials = vm.getConfirmedCredentials();
                }
                // Registering slot 0 with the current LiveData, or with null when vm is null,
                // moves the observation so only the current vm's list can set bit 0x1.
                updateLiveDataRegistration(0, vmConfirmedCredentials);

                // A null vm, a null LiveData or a null list all count as size 0, so the section
                // becomes GONE; a list with 2 items gives VISIBLE.
                List<CredentialTypeWithStatus> vmConfirmedCredentialsGetValue = null;
                if (vmConfirmedCredentials != null) {
                    // read vm.confirmedCredentials.getValue()
                    vmConfirmedCredentialsGetValue = vmConfirmedCredentials.getValue();
                }

                // read vm.confirmedCredentials.getValue().size() > 0
                boolean vmConfirmedCredentialsGetValueSize0 = (vmConfirmedCredentialsGetValue != null ? vmConfirmedCredentialsGetValue.size() : 0) > 0;
                if((dirtyFlags & 0x61L) != 0) {
                    if(vmConfirmedCredentialsGetValueSize0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read vm.confirmedCredentials.getValue().size() > 0 ? View.VISIBLE : View.GONE
                vmConfirmedCredentialsVisibility = vmConfirmedCredentialsGetValueSize0 ? View.VISIBLE : View.GONE;
            }
            // 0x62 pairs the activeCredentials bit 0x2 with the same vm and invalidate bits.
            if ((dirtyFlags & 0x62L) != 0) {
                MutableLiveData<List<CredentialTypeWithStatus>> vmActiveCredentials = null;
                if (vm != null) {
                    // read vm.activeCredentials
                    vmActiveCredentials = vm.getActiveCredentials();
                }
                updateLiveDataRegistration(1, vmActiveCredentials);

                List<CredentialTypeWithStatus> vmActiveCredentialsGetValue = null;
                if (vmActiveCredentials != null) {
                    // read vm.activeCredentials.getValue()
                    vmActiveCredentialsGetValue = vmActiveCredentials.getValue();
                }

                // read vm.activeCredentials.getValue().size() > 0
                boolean vmActiveCredentialsGetValueSize0 = (vmActiveCredentialsGetValue != null ? vmActiveCredentialsGetValue.size() : 0) > 0;
                if((dirtyFlags & 0x62L) != 0) {
                    if(vmActiveCredentialsGetValueSize0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read vm.activeCredentials.getValue().size() > 0 ? View.VISIBLE : View.GONE
                vmActiveCredentialsVisibility = vmActiveCredentialsGetValueSize0 ? View.VISIBLE : View.GONE;
            }
            // 0x64 ties this block to the pass bit 0x4; it yields the header texts rather than a
            // visibility.
            if ((dirtyFlags & 0x64L) != 0) {
                MutableLiveData<Pass> vmPass = null;
                if (vm != null) {
                    // read vm.pass
                    vmPass = vm.getPass();
                }
                updateLiveDataRegistration(2, vmPass);

                Pass vmPassGetValue = null;
                if (vmPass != null) {
                    // read vm.pass.getValue()
                    vmPassGetValue = vmPass.getValue();
                }

                // Each step of pass.getValue().optionInfo is null-checked, so a missing pass or
                // optionInfo leaves every status string null and each header falls back to its
                // label resource below.
                if (vmPassGetValue != null) {
                    // read vm.pass.getValue().optionInfo
                    vmPassOptionInfo = vmPassGetValue.getOptionInfo();
                }

                if (vmPassOptionInfo != null) {
                    // read vm.pass.getValue().optionInfo.statusActionRequired
                    vmPassOptionInfoStatusActionRequired = vmPassOptionInfo.getStatusActionRequired();
                    // read vm.pass.getValue().optionInfo.statusConfirmed
                    vmPassOptionInfoStatusConfirmed = vmPassOptionInfo.getStatusConfirmed();
                    // read vm.pass.getValue().optionInfo.statusInvalid
                    vmPassOptionInfoStatusInvalid = vmPassOptionInfo.getStatusInvalid();
                }

                // These null checks later decide which header texts come from the pass and which
                // from string resources.
                vmPassOptionInfoStatusActionRequiredNotNull = vmPassOptionInfoStatusActionRequired != null;
                vmPassOptionInfoStatusConfirmedNotNull = vmPassOptionInfoStatusConfirmed != null;
                vmPassOptionInfoStatusInvalidNotNull = vmPassOptionInfoStatusInvalid != null;
                // Branch bits for the action-required status text.
                if((dirtyFlags & 0x64L) != 0) {
                    if(vmPassOptionInfoStatusActionRequiredNotNull) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(vmPassOptionInfoStatusConfirmedNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(vmPassOptionInfoStatusInvalidNotNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // 0x68 covers actionRequiredCredentials (0x8), whose list drives rvCredentials
            // together with its divider and header.
            if ((dirtyFlags & 0x68L) != 0) {
                MutableLiveData<List<CredentialTypeWithStatus>> vmActionRequiredCredentials = null;
                if (vm != null) {
                    // read vm.actionRequiredCredentials
                    vmActionRequiredCredentials = vm.getActionRequiredCredentials();
                }
                // Slot 3 is the one onFieldChange maps back to bit 0x8.
                updateLiveDataRegistration(3, vmActionRequiredCredentials);

                List<CredentialTypeWithStatus> vmActionRequiredCredentialsGetValue = null;
                if (vmActionRequiredCredentials != null) {
                    // read vm.actionRequiredCredentials.getValue()
                    vmActionRequiredCredentialsGetValue = vmActionRequiredCredentials.getValue();
                }

                // read vm.actionRequiredCredentials.getValue().size() > 0
                boolean vmActionRequiredCredentialsGetValueSize0 = (vmActionRequiredCredentialsGetValue != null ? vmActionRequiredCredentialsGetValue.size() : 0) > 0;
                if((dirtyFlags & 0x68L) != 0) {
                    if(vmActionRequiredCredentialsGetValueSize0) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // read vm.actionRequiredCredentials.getValue().size() > 0 ? View.VISIBLE : View.GONE
                vmActionRequiredCredentialsVisibility = vmActionRequiredCredentialsGetValueSize0 ? View.VISIBLE : View.GONE;
            }
            // 0x70 covers invalidCredentials (0x10), which drives rvInvalidCredentials and its
            // divider and header.
            if ((dirtyFlags & 0x70L) != 0) {
                MutableLiveData<List<CredentialTypeWithStatus>> vmInvalidCredentials = null;
                if (vm != null) {
                    // read vm.invalidCredentials
                    vmInvalidCredentials = vm.getInvalidCredentials();
                }
                updateLiveDataRegistration(4, vmInvalidCredentials);

                List<CredentialTypeWithStatus> vmInvalidCredentialsGetValue = null;
                if (vmInvalidCredentials != null) {
                    // read vm.invalidCredentials.getValue()
                    vmInvalidCredentialsGetValue = vmInvalidCredentials.getValue();
                }

                // read vm.invalidCredentials.getValue().size() > 0
                boolean vmInvalidCredentialsGetValueSize0 = (vmInvalidCredentialsGetValue != null ? vmInvalidCredentialsGetValue.size() : 0) > 0;
                if((dirtyFlags & 0x70L) != 0) {
                    if(vmInvalidCredentialsGetValueSize0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read vm.invalidCredentials.getValue().size() > 0 ? View.VISIBLE : View.GONE
                vmInvalidCredentialsVisibility = vmInvalidCredentialsGetValueSize0 ? View.VISIBLE : View.GONE;
            }
        }
        String vmPassOptionInfoStatusInvalidText = null;
        // Example: statusConfirmed "Verified" with statusInvalid null gives mboundView11 the text
        // Verified and gives mboundView2 the label_invalid string.
        if ((dirtyFlags & 0x64L) != 0) {
            // fall back to the default labels when the pass gives no status text
            if (!vmPassOptionInfoStatusConfirmedNotNull) {
                vmPassOptionInfoStatusConfirmed = mboundView11.getResources().getString(R.string.label_confirmed);
            }
            if (!vmPassOptionInfoStatusActionRequiredNotNull) {
                vmPassOptionInfoStatusActionRequired = mboundView5.getResources().getString(R.string.label_action_required);
            }
            vmPassOptionInfoStatusInvalidText = vmPassOptionInfoStatusInvalidNotNull ? vmPassOptionInfoStatusInvalid : mboundView2.getResources().getString(R.string.label_invalid);
        }
        else {
            // These values are applied only under the same 0x64 check below, so the nulls here
            // never reach a view.
            vmPassOptionInfoStatusActionRequired = null;
            vmPassOptionInfoStatusConfirmed = null;
        }
        String vmPassOptionInfoStatusActive = null;
        // statusActive is read only when the pass inputs (0x64) changed and optionInfo
        // exists.
        if ((dirtyFlags & 0x64L) != 0 && vmPassOptionInfo != null) {
            // read vm.pass.getValue().optionInfo.statusActive
            vmPassOptionInfoStatusActive = vmPassOptionInfo.getStatusActive();
        }
        String vmPassOptionInfoStatusActiveText = null;
        if ((dirtyFlags & 0x64L) != 0) {
            // When the pass gives no active status text, the active label falls back to
            // R.string.label_active.
            vmPassOptionInfoStatusActiveText = vmPassOptionInfoStatusActive != null ? vmPassOptionInfoStatusActive : mboundView8.getResources().getString(R.string.label_active);
        }
        // Each section's visibility goes to its divider, its header and its list together, so an
        // empty list hides the whole section.
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView1.setVisibility(vmInvalidCredentialsVisibility);
            this.mboundView2.setVisibility(vmInvalidCredentialsVisibility);
            this.rvInvalidCredentials.setVisibility(vmInvalidCredentialsVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView10.setVisibility(vmConfirmedCredentialsVisibility);
            this.mboundView11.setVisibility(vmConfirmedCredentialsVisibility);
            this.rvConfirmedCredentials.setVisibility(vmConfirmedCredentialsVisibility);
        }
        // Header texts are set only when the pass inputs changed; visibility changes in other
        // sections leave the texts as they were.
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, vmPassOptionInfoStatusConfirmed);
            TextViewBindingAdapter.setText(this.mboundView2, vmPassOptionInfoStatusInvalidText);
            TextViewBindingAdapter.setText(this.mboundView5, vmPassOptionInfoStatusActionRequired);
            TextViewBindingAdapter.setText(this.mboundView8, vmPassOptionInfoStatusActiveText);
        }
        // rvCredentials follows actionRequiredCredentials, along with header mboundView5 and
        // divider mboundView4.
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView4.setVisibility(vmActionRequiredCredentialsVisibility);
            this.mboundView5.setVisibility(vmActionRequiredCredentialsVisibility);
            this.rvCredentials.setVisibility(vmActionRequiredCredentialsVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView7.setVisibility(vmActiveCredentialsVisibility);
            this.mboundView8.setVisibility(vmActiveCredentialsVisibility);
            this.rvActiveCredentials.setVisibility(vmActiveCredentialsVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.confirmedCredentials
        flag 1 (0x2L): vm.activeCredentials
        flag 2 (0x4L): vm.pass
        flag 3 (0x8L): vm.actionRequiredCredentials
        flag 4 (0x10L): vm.invalidCredentials
        flag 5 (0x20L): vm
        flag 6 (0x40L): invalidate all
        higher flags: branches taken while evaluating the expressions
    flag mapping end*/
}
