/*
 * Keeps the add-companion form's views and an AddCompanionViewModel in sync in both directions.
 * Changes to the model's LiveData fields reach onFieldChange, which sets bits in mDirtyFlags.
 * executeBindings later snapshots those bits, re-reads only the affected fields and writes them to
 * the text fields, switches, image, consent row and save button. Edits made by the user travel
 * back through the InverseBindingListener fields, which copy the widget's text or checked state
 * into the matching LiveData. The constructor ends with invalidateAll so that the first pass
 * installs the text watchers, switch listeners and click callback; a click then calls
 * saveCompanion on the current model.
 */
package com.qualevik.glide.person.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.BR;
import com.qualevik.glide.person.R;
import com.qualevik.glide.person.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the click callback built in the constructor can
 * route clicks back into _internalCallbackOnClick.
 */
public class FragmentAddCompanionBindingImpl extends FragmentAddCompanionBinding implements OnClickListener.Listener {

        /**
         * Null because no included layouts are handed to mapBindings.
         */
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            // Maps each listed view id to its slot in the bindings array; mapBindings fills those
            // slots and the private constructor reads them back, so R.id.btActionRemove lands in
            // slot 20 and is passed as the second Button. A slot changed here must be changed in
            // the constructor's casts as well.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.tvSubtitle, 11);
            sViewsWithIds.put(R.id.textInputLayout, 12);
            sViewsWithIds.put(R.id.textInputLayout2, 13);
            sViewsWithIds.put(R.id.textInputLayout3, 14);
            sViewsWithIds.put(R.id.textInputLayoutNationality, 15);
            sViewsWithIds.put(R.id.textInputLayoutPassportNationality, 16);
            sViewsWithIds.put(R.id.tvAddCompanionConsent, 17);
            sViewsWithIds.put(R.id.linearAddCompanionGuardianConsent, 18);
            sViewsWithIds.put(R.id.tvAddCompanionGuardianConsent, 19);
            sViewsWithIds.put(R.id.btActionRemove, 20);
            sViewsWithIds.put(R.id.ivEditProfileImage, 21);
        }
        // views
        @NonNull
        private final com.google.android.material.textfield.TextInputEditText mboundView2;
        // listeners
        private final android.view.View.OnClickListener mCallback7;
        /**
         * Two-way path for the date-of-birth field: the TextWatcher installed in executeBindings
         * calls this, and it copies the field's current text into vm.getDateOfBirth(). The model
         * is read once into a local, so a setVm call in between cannot swap it between the null
         * check and the write. If the model or its LiveData is null, the edit is dropped and
         * nothing is stored.
         */
        private InverseBindingListener etDateOfBirthandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of vm.getDateOfBirth()
                //         is vm.getDateOfBirth().setValue((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDateOfBirth);
                // localize variables for thread safety
                // vm
                com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionViewModel vm = mVm;
                // vm.getDateOfBirth() != null
                boolean vmDateOfBirthJavaLangObjectNull = false;
                // vm.getDateOfBirth()
                androidx.lifecycle.MutableLiveData<java.lang.String> vmDateOfBirth = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmDateOfBirth = vm.getDateOfBirth();

                    vmDateOfBirthJavaLangObjectNull = (vmDateOfBirth) != (null);
                    if (vmDateOfBirthJavaLangObjectNull) {




                        // The LiveData observer on slot 1 turns this write into dirty bit 0x2, so
                        // the value comes straight back to the field on the next pass.
                        vmDateOfBirth.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        /**
         * Same inverse path for the first-name field: its text goes into vm.getFirstName(), and
         * the observer on slot 2 echoes it back as bit 0x4.
         */
        private InverseBindingListener etFirstNameandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of vm.getFirstName()
                //         is vm.getFirstName().setValue((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFirstName);
                // localize variables for thread safety
                // vm
                com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionViewModel vm = mVm;
                // vm.getFirstName() != null
                boolean vmFirstNameJavaLangObjectNull = false;
                // vm.getFirstName()
                androidx.lifecycle.MutableLiveData<java.lang.String> vmFirstName = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmFirstName = vm.getFirstName();

                    vmFirstNameJavaLangObjectNull = (vmFirstName) != (null);
                    if (vmFirstNameJavaLangObjectNull) {




                        vmFirstName.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        /**
         * Same inverse path for mboundView2, the field in slot 2: its text goes into
         * vm.getLastName() and comes back as bit 0x40. A null model or LiveData drops the edit.
         */
        private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of vm.getLastName()
                //         is vm.getLastName().setValue((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
                // localize variables for thread safety
                // vm
                com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionViewModel vm = mVm;
                // vm.getLastName() != null
                boolean vmLastNameJavaLangObjectNull = false;
                // vm.getLastName()
                androidx.lifecycle.MutableLiveData<java.lang.String> vmLastName = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmLastName = vm.getLastName();

                    vmLastNameJavaLangObjectNull = (vmLastName) != (null);
                    if (vmLastNameJavaLangObjectNull) {




                        vmLastName.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        /**
         * Reads isChecked from the companion-consent switch and autoboxes it into
         * vm.getCompanionConsent(). A null model or LiveData drops the change, and the observer
         * echoes the write back as bit 0x1.
         */
        private InverseBindingListener swAddCompanionCompanionInfoConsentandroidCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of vm.getCompanionConsent()
                //         is vm.getCompanionConsent().setValue((java.lang.Boolean) androidx.databinding.adapters.CompoundButtonBindingAdapter.getChecked(swAddCompanionCompanionInfoConsent))
                boolean callbackArg_0 = swAddCompanionCompanionInfoConsent.isChecked();
                // localize variables for thread safety
                // vm
                com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionViewModel vm = mVm;
                // vm.getCompanionConsent() != null
                boolean vmCompanionConsentJavaLangObjectNull = false;
                // vm.getCompanionConsent()
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCompanionConsent = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmCompanionConsent = vm.getCompanionConsent();

                    vmCompanionConsentJavaLangObjectNull = (vmCompanionConsent) != (null);
                    if (vmCompanionConsentJavaLangObjectNull) {




                        vmCompanionConsent.setValue(((java.lang.Boolean) (callbackArg_0)));
                    }
                }
            }
        };
        /**
         * Same path for the guardian-consent switch: the checked state goes into
         * vm.getGuardianConsent() and returns as bit 0x200.
         */
        private InverseBindingListener swAddCompanionGuardianConsentandroidCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of vm.getGuardianConsent()
                //         is vm.getGuardianConsent().setValue((java.lang.Boolean) androidx.databinding.adapters.CompoundButtonBindingAdapter.getChecked(swAddCompanionGuardianConsent))
                boolean callbackArg_0 = swAddCompanionGuardianConsent.isChecked();
                // localize variables for thread safety
                // vm
                com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionViewModel vm = mVm;
                // vm.getGuardianConsent() != null
                boolean vmGuardianConsentJavaLangObjectNull = false;
                // vm.getGuardianConsent()
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmGuardianConsent = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmGuardianConsent = vm.getGuardianConsent();

                    vmGuardianConsentJavaLangObjectNull = (vmGuardianConsent) != (null);
                    if (vmGuardianConsentJavaLangObjectNull) {




                        vmGuardianConsent.setValue(((java.lang.Boolean) (callbackArg_0)));
                    }
                }
            }
        };

    /**
     * mapBindings walks the root view tree into a 22-slot array (indices 0–21), using
     * sViewsWithIds for the id-mapped slots, and hands the array to the private constructor.
     */
    public FragmentAddCompanionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentAddCompanionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 10 as the local field count, one for each LiveData slot (0–9) observed through
        // updateLiveDataRegistration. It then casts the array slots into the typed view fields of
        // the superclass; an object of the wrong type in a slot throws ClassCastException here.
        super(bindingComponent, root, 10
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags left on the views from mapping, before the views are used.
        this.btAction.setTag(null);
        this.etDateOfBirth.setTag(null);
        this.etFirstName.setTag(null);
        this.etNationality.setTag(null);
        this.etPassportCountry.setTag(null);
        this.imageView.setTag(null);
        this.linearAddCompanionConsent.setTag(null);
        // The last-name field is kept in this class because the super call is not given
        // bindings[2].
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.scrollAddCompanion.setTag(null);
        this.swAddCompanionCompanionInfoConsent.setTag(null);
        this.swAddCompanionGuardianConsent.setTag(null);
        // Attaches this binding to the root view so that it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // Starts the first bind; without it the 0x800 block in executeBindings never runs, and no
        // text watcher, switch listener or click handler is ever installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the flags become 0x800 alone. Every field mask in
                // executeBindings (0xc01 through 0xe00) contains 0x800, so this single bit
                // re-reads all ten fields and also reinstalls the listeners.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value that lasts until the
            // constructor calls invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 3 is accepted and cast to the view model; any other id returns false so
        // the caller knows nothing was applied. A value of another type makes the cast throw.
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionViewModel Vm) {
        // Stores the model before marking it dirty, so the next pass reads the new instance.
        this.mVm = Vm;
        synchronized(this) {
            // Every field mask contains 0x400, so the next pass re-reads all ten LiveData from the
            // new model and moves each slot's observer onto it. The 0x800 listener block is not
            // rerun, and it does not need to be, because the inverse listeners and the click
            // handler read mVm at call time.
            mDirtyFlags |= 0x400L;
        }
        // Reports the change under the same id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // so case 0 is companion consent and case 9 guardian consent. Returning true asks for a
        // rebind; a slot outside 0–9 returns false.
        switch (localFieldId) {
            case 0 :
                // The casts rely on each slot only ever being registered with the LiveData read
                // for it in executeBindings.
                return onChangeVmCompanionConsent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmDateOfBirth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmFormIsValid((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmCompanionImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmActionTypeLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmNationalityName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmPassportCountryName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmGuardianConsent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCompanionConsent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCompanionConsent, int fieldId) {
        // Sets bit 0x1 only for BR._all; any other field id returns false and schedules no rebind.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmDateOfBirth(androidx.lifecycle.MutableLiveData<java.lang.String> VmDateOfBirth, int fieldId) {
        // Same rule for the date-of-birth slot, setting bit 0x2.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> VmFirstName, int fieldId) {
        // Same rule for the first-name slot, setting bit 0x4.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmFormIsValid(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> VmFormIsValid, int fieldId) {
        // Same rule for the form-validity MediatorLiveData, setting bit 0x8, which drives whether
        // btAction is enabled.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmCompanionImage(androidx.lifecycle.MutableLiveData<java.lang.String> VmCompanionImage, int fieldId) {
        // Same rule for the companion image, setting bit 0x10.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmActionTypeLiveData(androidx.lifecycle.LiveData<java.lang.String> VmActionTypeLiveData, int fieldId) {
        // Same rule for the action type, setting bit 0x20, which decides whether the consent row
        // is shown.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmLastName(androidx.lifecycle.MutableLiveData<java.lang.String> VmLastName, int fieldId) {
        // Same rule for the last name, setting bit 0x40.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmNationalityName(androidx.lifecycle.MutableLiveData<java.lang.String> VmNationalityName, int fieldId) {
        // Same rule for the nationality name, setting bit 0x80.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmPassportCountryName(androidx.lifecycle.MutableLiveData<java.lang.String> VmPassportCountryName, int fieldId) {
        // Same rule for the passport country name, setting bit 0x100.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmGuardianConsent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmGuardianConsent, int fieldId) {
        // Same rule for guardian consent, setting bit 0x200.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock before any work. A change that arrives
        // during the pass therefore sets a fresh bit and is handled by the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDateOfBirthGetValue = null;
        // The model is read once. If it is null, every LiveData below stays null and each slot is
        // registered with null, which ends the old observation. Text fields then get null, both
        // switches and the save button fall to false, and the consent row becomes GONE.
        com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionViewModel vm = mVm;
        java.lang.String vmFirstNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmActionTypeLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> companionConsent = null;
        boolean actionTypeJavaLangObjectEqualsAdd = false;
        java.lang.String vmPassportCountryNameGetValue = null;
        java.lang.String vmLastNameGetValue = null;
        java.lang.Boolean companionConsentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> firstName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCompanionImage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> lastName = null;
        boolean androidSelectedVmGuardianConsent = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> guardianConsent = null;
        java.lang.String vmCompanionImageGetValue = null;
        int androidVisibilityActionTypeAddIntelseIntVISIBLEIntgone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> dateOfBirth = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> formIsValid = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> nationalityName = null;
        java.lang.String vmNationalityNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> passportCountryName = null;
        boolean androidSelectedVmCompanionConsent = false;
        java.lang.Boolean formIsValidGetValue = null;
        boolean androidSelectedVmFormIsValid = false;
        java.lang.String vmActionTypeLiveDataGetValue = null;
        java.lang.Boolean vmGuardianConsentGetValue = null;

        // 0xfff covers bits 0–11; if none is set, no field is read.
        if ((dirtyFlags & 0xfffL) != 0) {


            // For example, if only companion consent changed, dirtyFlags is 0x1 and 0x1 & 0xc01 is
            // non-zero, so only this block and the matching setChecked below run. A new model
            // (0x400) or a full invalidate (0x800) also opens this block.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (vm != null) {
                        // read vm.companionConsent
                        companionConsent = vm.getCompanionConsent();
                    }
                    // Re-registering on every pass keeps slot 0 observing the current model's
                    // LiveData rather than that of an earlier model.
                    updateLiveDataRegistration(0, companionConsent);


                    // A null LiveData or value leaves the Boolean null, and safeUnbox then turns
                    // it into false.
                    if (companionConsent != null) {
                        // read vm.companionConsent.getValue()
                        companionConsentGetValue = companionConsent.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.companionConsent.getValue())
                    androidSelectedVmCompanionConsent = androidx.databinding.ViewDataBinding.safeUnbox(companionConsentGetValue);
            }
            // Opened by bit 0x2, a new model or a full invalidate.
            if ((dirtyFlags & 0xc02L) != 0) {
                    if (vm != null) {
                        // read vm.dateOfBirth
                        dateOfBirth = vm.getDateOfBirth();
                    }
                    updateLiveDataRegistration(1, dateOfBirth);


                    if (dateOfBirth != null) {
                        // read vm.dateOfBirth.getValue()
                        vmDateOfBirthGetValue = dateOfBirth.getValue();
                    }
            }
            // Opened by bit 0x4, a new model or a full invalidate.
            if ((dirtyFlags & 0xc04L) != 0) {
                    if (vm != null) {
                        // read vm.firstName
                        firstName = vm.getFirstName();
                    }
                    updateLiveDataRegistration(2, firstName);


                    if (firstName != null) {
                        // read vm.firstName.getValue()
                        vmFirstNameGetValue = firstName.getValue();
                    }
            }
            // The validity read here decides whether btAction is enabled; a null model, LiveData
            // or value yields false, so the button is disabled.
            if ((dirtyFlags & 0xc08L) != 0) {
                    if (vm != null) {
                        // read vm.formIsValid
                        formIsValid = vm.getFormIsValid();
                    }
                    updateLiveDataRegistration(3, formIsValid);


                    if (formIsValid != null) {
                        // read vm.formIsValid.getValue()
                        formIsValidGetValue = formIsValid.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.formIsValid.getValue())
                    androidSelectedVmFormIsValid = androidx.databinding.ViewDataBinding.safeUnbox(formIsValidGetValue);
            }
            // Opened by bit 0x10; the LiveData read here is what the image view receives below.
            if ((dirtyFlags & 0xc10L) != 0) {
                    if (vm != null) {
                        // read vm.companionImage
                        vmCompanionImage = vm.getCompanionImage();
                    }
                    updateLiveDataRegistration(4, vmCompanionImage);


                    if (vmCompanionImage != null) {
                        // read vm.companionImage.getValue()
                        vmCompanionImageGetValue = vmCompanionImage.getValue();
                    }
            }
            // Reads the action type and picks VISIBLE or GONE for the consent row from the
            // comparison below; a null value gives GONE.
            if ((dirtyFlags & 0xc20L) != 0) {

                        if (vm != null) {
                            // read vm.actionTypeLiveData
                            vmActionTypeLiveData = vm.getActionTypeLiveData();
                        }
                        updateLiveDataRegistration(5, vmActionTypeLiveData);


                        if (vmActionTypeLiveData != null) {
                            // read vm.actionTypeLiveData.getValue()
                            vmActionTypeLiveDataGetValue = vmActionTypeLiveData.getValue();
                        }


                        // read (vm.actionTypeLiveData.getValue()) == ("add")
                        actionTypeJavaLangObjectEqualsAdd = (vmActionTypeLiveDataGetValue) == ("add");
                if((dirtyFlags & 0xc20L) != 0) {
                    if(actionTypeJavaLangObjectEqualsAdd) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                        // read (actionTypeJavaLangObjectEqualsAdd) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                        androidVisibilityActionTypeAddIntelseIntVISIBLEIntgone = ((actionTypeJavaLangObjectEqualsAdd) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Opened by bit 0x40, a new model or a full invalidate.
            if ((dirtyFlags & 0xc40L) != 0) {
                    if (vm != null) {
                        // read vm.lastName
                        lastName = vm.getLastName();
                    }
                    updateLiveDataRegistration(6, lastName);


                    if (lastName != null) {
                        // read vm.lastName.getValue()
                        vmLastNameGetValue = lastName.getValue();
                    }
            }
            // Opened by bit 0x80, a new model or a full invalidate.
            if ((dirtyFlags & 0xc80L) != 0) {
                    if (vm != null) {
                        // read vm.nationalityName
                        nationalityName = vm.getNationalityName();
                    }
                    updateLiveDataRegistration(7, nationalityName);


                    if (nationalityName != null) {
                        // read vm.nationalityName.getValue()
                        vmNationalityNameGetValue = nationalityName.getValue();
                    }
            }
            // 0xd00 combines bit 8 (passport country) with bits 10 and 11.
            if ((dirtyFlags & 0xd00L) != 0) {
                    if (vm != null) {
                        // read vm.passportCountryName
                        passportCountryName = vm.getPassportCountryName();
                    }
                    updateLiveDataRegistration(8, passportCountryName);


                    if (passportCountryName != null) {
                        // read vm.passportCountryName.getValue()
                        vmPassportCountryNameGetValue = passportCountryName.getValue();
                    }
            }
            // 0xe00 combines bit 9 (guardian consent) with bits 10 and 11.
            if ((dirtyFlags & 0xe00L) != 0) {
                    if (vm != null) {
                        // read vm.guardianConsent
                        guardianConsent = vm.getGuardianConsent();
                    }
                    updateLiveDataRegistration(9, guardianConsent);


                    if (guardianConsent != null) {
                        // read vm.guardianConsent.getValue()
                        vmGuardianConsentGetValue = guardianConsent.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.guardianConsent.getValue())
                    androidSelectedVmGuardianConsent = androidx.databinding.ViewDataBinding.safeUnbox(vmGuardianConsentGetValue);
            }
        }
        // Bit 0x800 is set only by invalidateAll, so the text watchers, switch listeners and click
        // handler are installed on the first pass and on each later invalidateAll, not on setVm.
        if ((dirtyFlags & 0x800L) != 0) {


            com.qualevik.glide.person.AllDataBindigsKt.setOnSingleClickListener(this.btAction, mCallback7);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDateOfBirth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDateOfBirthandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swAddCompanionCompanionInfoConsent, (android.widget.CompoundButton.OnCheckedChangeListener)null, swAddCompanionCompanionInfoConsentandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swAddCompanionGuardianConsent, (android.widget.CompoundButton.OnCheckedChangeListener)null, swAddCompanionGuardianConsentandroidCheckedAttrChanged);
        }
        // Each view write below uses the same mask as the read that produced its value, so a view
        // is touched only when its own field, the model or the whole binding changed.
        if ((dirtyFlags & 0xc08L) != 0) {


            // Enabled only when the form-validity value is true.
            this.btAction.setEnabled(androidSelectedVmFormIsValid);
        }
        if ((dirtyFlags & 0xc02L) != 0) {


            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // so the echo of a user edit sent through the inverse listener makes no further
            // change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDateOfBirth, vmDateOfBirthGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {


            // Same guarded write for the first name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstName, vmFirstNameGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {


            // Nationality is written one way only; no inverse listener exists for it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNationality, vmNationalityNameGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {


            // Passport country is also written one way only.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassportCountry, vmPassportCountryNameGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {


            // Receives the LiveData object itself, not the value read above.
            com.qualevik.glide.person.AllDataBindigsKt.setCircleBase64Image(this.imageView, vmCompanionImage);
        }
        if ((dirtyFlags & 0xc20L) != 0) {


            // Shows or hides the consent row using the value chosen in the 0xc20 block.
            this.linearAddCompanionConsent.setVisibility(androidVisibilityActionTypeAddIntelseIntVISIBLEIntgone);
        }
        if ((dirtyFlags & 0xc40L) != 0) {


            // Writes the last name into mboundView2, the field in slot 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmLastNameGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {


            // CompoundButtonBindingAdapter.setChecked only calls setChecked when the state
            // differs, so the echo through bit 0x1 does not fire the listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swAddCompanionCompanionInfoConsent, androidSelectedVmCompanionConsent);
        }
        if ((dirtyFlags & 0xe00L) != 0) {


            // Same guarded write for guardian consent.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swAddCompanionGuardianConsent, androidSelectedVmGuardianConsent);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionViewModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            // Called only when a model is set, so a click before setVm does nothing.
            vm.saveCompanion();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.companionConsent
        flag 1 (0x2L): vm.dateOfBirth
        flag 2 (0x4L): vm.firstName
        flag 3 (0x8L): vm.formIsValid
        flag 4 (0x10L): vm.companionImage
        flag 5 (0x20L): vm.actionTypeLiveData
        flag 6 (0x40L): vm.lastName
        flag 7 (0x80L): vm.nationalityName
        flag 8 (0x100L): vm.passportCountryName
        flag 9 (0x200L): vm.guardianConsent
        flag 10 (0x400L): vm
        flag 11 (0x800L): null
        flag 12 (0x1000L): vm.actionTypeLiveData.getValue()=="add" ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.actionTypeLiveData.getValue()=="add" ? View.VISIBLE : View.GONE
    flag mapping end*/
}
