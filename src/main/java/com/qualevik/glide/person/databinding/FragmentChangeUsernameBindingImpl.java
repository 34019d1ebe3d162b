/*
 * Keeps the change-username form bound both ways. setVm and the LiveData change callbacks set bits
 * in mDirtyFlags and schedule a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose bits are set. Text the user types flows back through the
 * two InverseBindingListeners into the LiveData fields, and a click on the save button reaches
 * vm.updateUserDetails() through one reused OnClickListenerImpl. Every read and write of the flags
 * is synchronized on the binding, so a bit set while a rebind pass is reading the flags is not
 * lost.
 */
package com.qualevik.glide.person.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameViewModel;

/**
 * Concrete binding for fragment_change_username: the two name fields are bound both ways to
 * vm.firstName and vm.lastName, and the save button calls vm.updateUserDetails().
 */
public class FragmentChangeUsernameBindingImpl extends FragmentChangeUsernameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id table, so mapBindings finds every referenced
        // view by its binding tag index.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created on the first bind that has a non-null vm and reused afterwards; later binds only
     * swap its target vm.
     */
    @Nullable
    private OnClickListenerImpl mVmUpdateUserDetailsAndroidViewViewOnClickListener;

    // Inverse binding: the text typed into a field is written back to its LiveData.
    private InverseBindingListener etChangeUsernameFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String. If vm or its firstName LiveData is null,
            // the edit is dropped and nothing is stored.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etChangeUsernameFirstName);
            ChangeUsernameViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmFirstName = vm.getFirstName();
                if (vmFirstName != null) {
                    // Storing the value fires onChangeVmFirstName, which sets flag 0x1 and
                    // schedules a rebind of this same field.
                    vmFirstName.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etChangeUsernameLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Follows the same path as the first-name listener, but uses vm.lastName and flag 0x2.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etChangeUsernameLastName);
            ChangeUsernameViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmLastName = vm.getLastName();
                if (vmLastName != null) {
                    vmLastName.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentChangeUsernameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 4 slots: 0 is the root ConstraintLayout, 1 and 2 are the first and last name
        // fields, and 3 is the save button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChangeUsernameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields. Slot 0 watches vm.firstName and slot 1 watches
        // vm.lastName, which matches the ids used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        // The binding tags have done their job once the views are mapped, so they are cleared.
        this.btChangeUsernameSave.setTag(null);
        this.etChangeUsernameFirstName.setTag(null);
        this.etChangeUsernameLastName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first bind, which also installs both text watchers through flag 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 still refreshes everything, because every mask in
                // executeBindings (0xd, 0xe, 0xc, 0xf) includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag is set, including the all-ones start value before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id this binding uses for vm, the same id that setVm passes to
        // notifyPropertyChanged. Any other id returns false and nothing is stored.
        if (3 == variableId) {
            setVm((ChangeUsernameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ChangeUsernameViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is enough on its own: masks 0xd, 0xe and 0xc all include it, so a new vm
            // re-reads both LiveData fields and rebuilds the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is firstName and 1 is
        // lastName. A true result means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmFirstName((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmLastName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFirstName(MutableLiveData<String> VmFirstName, int fieldId) {
        // fieldId 0 means the object as a whole changed, which is how a LiveData update arrives.
        // Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLastName(MutableLiveData<String> VmLastName, int fieldId) {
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
            // Takes a snapshot and clears the flags under the lock. A bit set during this pass
            // therefore causes a fresh rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeUsernameViewModel vm = mVm;
        MutableLiveData<String> vmFirstName = null;
        String vmFirstNameGetValue = null;
        MutableLiveData<String> vmLastName = null;
        String vmLastNameGetValue = null;
        View.OnClickListener vmUpdateUserDetailsAndroidViewViewOnClickListener = null;

        // 0xf covers every flag, and the nested checks narrow it per view. Example: a firstName
        // update sets 0x1; 0x1 & 0xd is nonzero, so only the first-name field is refreshed, while
        // 0x1 & 0xe is zero, so the last name is left alone.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    vmFirstName = vm.getFirstName();
                }
                // Registers slot 0 even when vmFirstName is null, which drops the observer on the
                // previous model's LiveData after vm is swapped.
                updateLiveDataRegistration(0, vmFirstName);
                if (vmFirstName != null) {
                    // When vm, the LiveData or its value is null, null text is passed to setText.
                    vmFirstNameGetValue = vmFirstName.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    vmLastName = vm.getLastName();
                }
                updateLiveDataRegistration(1, vmLastName);
                if (vmLastName != null) {
                    vmLastNameGetValue = vmLastName.getValue();
                }
            }
            // Only a vm change (0x4) or a full invalidate (0x8) rebuilds the listener. With a null
            // vm the local stays null, and the button's click listener is removed.
            if ((dirtyFlags & 0xcL) != 0 && vm != null) {
                // Reuses the single OnClickListenerImpl and only points it at the current vm.
                vmUpdateUserDetailsAndroidViewViewOnClickListener = (((mVmUpdateUserDetailsAndroidViewViewOnClickListener == null) ? (mVmUpdateUserDetailsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmUpdateUserDetailsAndroidViewViewOnClickListener).setValue(vm));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.btChangeUsernameSave.setOnClickListener(vmUpdateUserDetailsAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.etChangeUsernameFirstName, vmFirstNameGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.etChangeUsernameLastName, vmLastNameGetValue);
        }
        // Runs only after invalidateAll. The watchers stay installed afterwards and read mVm each
        // time they fire, so a vm swap needs no reinstall.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etChangeUsernameFirstName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etChangeUsernameFirstNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etChangeUsernameLastName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etChangeUsernameLastNameandroidTextAttrChanged);
        }
    }
    /**
     * Starts as all ones, so hasPendingBindings is true before the constructor's invalidateAll.
     * The bit meanings are listed below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.firstName
        flag 1 (0x2L): vm.lastName
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/

    public static class OnClickListenerImpl implements View.OnClickListener{
        private ChangeUsernameViewModel value;
        /**
         * Returns null for a null value, so the button gets no listener rather than one that would
         * dereference null on click.
         */
        public OnClickListenerImpl setValue(ChangeUsernameViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // In this class value is never null here, because executeBindings only calls setValue
            // with a non-null vm.
            this.value.updateUserDetails();
        }
    }
}
