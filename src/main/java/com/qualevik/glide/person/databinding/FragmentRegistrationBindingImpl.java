/*
 * Two-way binds three text fields (email, first name and last name) to MutableLiveData strings on
 * RegistrationViewModel, validates the email input layout, recomputes the register button through
 * validateInputs, and turns a register click into a CheckEmail action. Data flows in through the
 * LiveData: a change sets a dirty bit via onFieldChange, and executeBindings reads the bits,
 * re-registers the three LiveData and pushes their current values into the edit texts. User typing
 * flows out through three InverseBindingListener objects, each of which writes its edit text's
 * string back to the matching LiveData. The bits of mDirtyFlags are 0x1 last name, 0x2 first name,
 * 0x4 email, 0x8 vm and 0x10 full refresh.
 */
package com.qualevik.glide.person.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qualevik.glide.person.AllDataBindigsKt;
import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationAction;
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationViewModel;
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationViewModelKt;
import com.qualevik.glide.person.presentation.utils.ValidationUtils;
import com.lantaren.lib.core.presentation.BaseActions;

public class FragmentRegistrationBindingImpl extends FragmentRegistrationBinding implements com.qualevik.glide.person.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions take slots 6 to 9, views with expressions take slots 1
        // to 5, and the root is slot 0.
        sViewsWithIds.put(R.id.textView2, 6);
        sViewsWithIds.put(R.id.textInputLayout2, 7);
        sViewsWithIds.put(R.id.textInputLayout3, 8);
        sViewsWithIds.put(R.id.textView4, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The parent class does not expose the last-name field, so it is kept here from slot 3.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText lastNameInput;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback13;
    private InverseBindingListener etEmailTextChanged;
    private InverseBindingListener etFirstNameTextChanged;
    private InverseBindingListener lastNameInputTextChanged;
    // bit flags marking which bindings still need to be evaluated
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, five bound views and four views mapped by id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 reserves one observed-field slot each for lastName (0), firstName (1) and
        // email (2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (Button) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.btRegister.setTag(null);
        this.etEmail.setTag(null);
        this.etFirstName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lastNameInput = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.lastNameInput.setTag(null);
        this.textInputLayout.setTag(null);

        setRootTag(root);
        // listeners
        mCallback13 = new com.qualevik.glide.person.generated.callback.OnClickListener(this, 1);
        // Reads the field as a string on each text change and stores it in vm.email; nothing is
        // written while vm or its email LiveData is null.
        etEmailTextChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // etEmail.getText().toString()
                java.lang.String etEmailAndroidTextNew = TextViewBindingAdapter.getTextString(etEmail);
                RegistrationViewModel vm = mVm;
                // vm != null
                if (vm != null) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmEmail = vm.getEmail();
                    // vm.getEmail() != null
                    if (vmEmail != null) {
                        // The new value comes back through onChangeVmEmail as bit 0x4, and
                        // TextViewBindingAdapter.setText then finds the text unchanged and leaves
                        // the field alone.
                        vmEmail.setValue(etEmailAndroidTextNew);
                    }
                }
            }
        };
        // Same pattern as the email listener, targeting vm.firstName; its echo arrives as bit 0x2.
        etFirstNameTextChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // etFirstName.getText().toString()
                java.lang.String etFirstNameAndroidTextNew = TextViewBindingAdapter.getTextString(etFirstName);
                RegistrationViewModel vm = mVm;
                // vm != null
                if (vm != null) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmFirstName = vm.getFirstName();
                    // vm.getFirstName() != null
                    if (vmFirstName != null) {
                        vmFirstName.setValue(etFirstNameAndroidTextNew);
                    }
                }
            }
        };
        // Same pattern again for vm.lastName, whose echo arrives as bit 0x1.
        lastNameInputTextChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // lastNameInput.getText().toString()
                java.lang.String lastNameInputAndroidTextNew = TextViewBindingAdapter.getTextString(lastNameInput);
                RegistrationViewModel vm = mVm;
                // vm != null
                if (vm != null) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmLastName = vm.getLastName();
                    // vm.getLastName() != null
                    if (vmLastName != null) {
                        vmLastName.setValue(lastNameInputAndroidTextNew);
                    }
                }
            }
        };
        // Raises the full-refresh bit so that the first executeBindings attaches the listeners and
        // the validator.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone makes every block in executeBindings run, because each mask there
                // (0x1f, 0x19, 0x1a, 0x1c) contains 0x10.
                mDirtyFlags = 0x10L;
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
        // 3 is vm's variable id; other ids are not handled and return false.
        if (3 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 makes executeBindings reread all three LiveData from the new view model and
            // register them again.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's vm property, using the same id 3.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and fieldId 0 signals
        // that the LiveData's value changed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the library request a rebind; bit 0x1 limits the work to the last-name
     * text and the button check.
     */
    private boolean onChangeVmLastName(androidx.lifecycle.MutableLiveData<java.lang.String> VmLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, so only the first-name text and the button check are redone.
     */
    private boolean onChangeVmFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> VmFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, so only the email text and the button check are redone.
     */
    private boolean onChangeVmEmail(androidx.lifecycle.MutableLiveData<java.lang.String> VmEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means any change raised during this pass
        // lands in the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLastNameGetValue = null;
        com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationViewModel vm = mVm;
        java.lang.String vmFirstNameGetValue = null;
        java.lang.String vmEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLastName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmFirstName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEmail = null;

        // 0x1f covers all five bits; with a null vm the three locals stay null, so each
        // registration slot is cleared.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (vm != null) {
                    // read vm.lastName
                    vmLastName = vm.getLastName();
                    // read vm.firstName
                    vmFirstName = vm.getFirstName();
                    // read vm.email
                    vmEmail = vm.getEmail();
                }
                // This registration order fixes the slot ids that onFieldChange switches on: 0
                // last name, 1 first name, 2 email.
                updateLiveDataRegistration(0, vmLastName);
                updateLiveDataRegistration(1, vmFirstName);
                updateLiveDataRegistration(2, vmEmail);


                // 0x19 is 0x10 | 0x8 | 0x1, so the last name is read only on a full refresh, a new
                // vm or a last-name change.
                if ((dirtyFlags & 0x19L) != 0) {

                        // read vm.lastName.getValue()
                        vmLastNameGetValue = (vmLastName != null) ? vmLastName.getValue() : null;
                }
                // 0x1a is 0x10 | 0x8 | 0x2, the first-name counterpart of the check above.
                if ((dirtyFlags & 0x1aL) != 0) {

                        // read vm.firstName.getValue()
                        vmFirstNameGetValue = (vmFirstName != null) ? vmFirstName.getValue() : null;
                }
                // 0x1c is 0x10 | 0x8 | 0x4, the email counterpart.
                if ((dirtyFlags & 0x1cL) != 0) {

                        // read vm.email.getValue()
                        vmEmailGetValue = (vmEmail != null) ? vmEmail.getValue() : null;
                }
        }
        // Runs only after construction or invalidateAll; these listeners do not depend on vm, so
        // setting a new vm does not reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            // Clicks on btRegister reach _internalCallbackOnClick through mCallback13, which was
            // created with source id 1.
            AllDataBindigsKt.setOnSingleClickListener(this.btRegister, mCallback13);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFirstNameTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameInputTextChanged);
            // Hands bindValidate the lazily created email validator and the error_email_invalid
            // string for textInputLayout in slot 1.
            com.qualevik.glide.person.AllDataBindigsKt.bindValidate(this.textInputLayout, emailValidatorImpl1(), this.textInputLayout.getResources().getString(R.string.error_email_invalid));
        }
        // The button is recomputed after any value or vm change, and validateInputs receives the
        // LiveData objects rather than their values.
        if ((dirtyFlags & 0x1fL) != 0) {

            RegistrationViewModelKt.validateInputs(this.btRegister, vmEmail, vmLastName, vmFirstName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // For example, typing into the email field raises only bit 0x4, so this block runs and
            // the first-name and last-name blocks (0x1a, 0x19) are skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, vmEmailGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstName, vmFirstNameGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, vmLastNameGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because there is one click callback; a null vm or a null actions
        // drops the click.
        RegistrationViewModel vm = mVm;
        if (vm != null) {
            BaseActions<RegistrationAction> actions = vm.getActions();
            if (actions != null) {
                actions.postAction(RegistrationAction.CheckEmail.INSTANCE);
            }
        }
    }

    // email validator, created on first use
    private ValidateEditTextImpl emailValidatorImpl1;
    /**
     * Created once and then reused, so every full refresh passes the same validator instance to
     * bindValidate.
     */
    private com.lantaren.lib.core.presentation.viewmodel.ValidateEditText emailValidatorImpl1() {
        if (emailValidatorImpl1 == null) {
            emailValidatorImpl1 = new ValidateEditTextImpl();
        }
        return emailValidatorImpl1;
    }
    /**
     * Being static, it holds no reference to the binding; validate delegates to
     * ValidationUtils.validateEmail.
     */
    public static class ValidateEditTextImpl implements com.lantaren.lib.core.presentation.viewmodel.ValidateEditText{
        @Override
        public boolean validate(java.lang.String input) {
            return ValidationUtils.INSTANCE.validateEmail(input);
        }
    }
}
