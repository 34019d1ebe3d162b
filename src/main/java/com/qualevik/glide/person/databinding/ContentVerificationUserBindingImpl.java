/*
 * Binds the email-verification alert to MyPassesViewModel. The description text comes from a
 * string resource formatted with the email, the resend button and the loading bar swap visibility
 * by the resendLoading flag, and a resend click calls resendEmail. resendLoading is observed as
 * local field 0 with dirty bit 0x1 and email as local field 1 with bit 0x2. Bit 0x4 marks a new
 * view model and 0x8 the first full pass. Each mask used in executeBindings contains 0x4 and 0x8,
 * so either bit refreshes every view.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevik.glide.person.R;

public class ContentVerificationUserBindingImpl extends ContentVerificationUserBinding implements com.qualevik.glide.person.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback11;

    public ContentVerificationUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of bound views, indices 0 to 3, found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentVerificationUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields; index 0 is the card root, 2 the resend button, 3 the loading bar and
        // 1 the description.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.Button) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.alertRoot.setTag(null);
        this.btResend.setTag(null);
        this.loading.setTag(null);
        this.tvVerificationDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.qualevik.glide.person.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which both 0xd and 0xe contain, so the first pass runs every
                // branch and attaches the resend listener.
                mDirtyFlags = 0x8L;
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
        // Variable id 6 is the view model; any other id returns false.
        if (6 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model re-reads and re-registers both
            // LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registration ids; returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmResendLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmResendLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmResendLoading, int fieldId) {
        // Bit 0x1 is only in mask 0xd, so a resendLoading change touches only the button and
        // loading bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmail(androidx.lifecycle.MutableLiveData<java.lang.String> VmEmail, int fieldId) {
        // Bit 0x2 is only in mask 0xe, so an email change touches only the description text.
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
        // Copy-and-clear under the lock keeps changes that arrive during this pass for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesViewModel vm = mVm;
        java.lang.String vmEmailJavaLangStringTvVerificationDescriptionAndroidResourcesGetString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEmail = null;
        java.lang.String vmEmailGetValue = null;
        java.lang.Boolean vmResendLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmResendLoading = null;
        int vmResendLoadingViewGONEViewVISIBLE = 0;
        int vmResendLoadingViewGONEViewVISIBLEVmResendLoadingGetValue = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.resendLoading
                        vmResendLoading = vm.getResendLoading();
                    }
                // Runs even with null, which drops any registration left from an earlier view
                // model.
                updateLiveDataRegistration(0, vmResendLoading);


                    // A null vm, LiveData or value counts as not loading, because the value is
                    // mapped to false before use and a null Boolean is never unboxed. Example:
                    // null gives spinner GONE and button VISIBLE; true gives spinner VISIBLE and
                    // button GONE.
                    if (vmResendLoading != null) {
                        // read vm.resendLoading.getValue()
                        vmResendLoadingGetValue = vmResendLoading.getValue();
                    }
                    // read vm.resendLoading.getValue() == null
                    boolean vmResendLoadingGetValueNull = (vmResendLoadingGetValue) == (null);
                    // read vm.resendLoading.getValue() == null ? false : vm.resendLoading.getValue()
                    boolean vmResendLoadingGetValueNullFalseVmResendLoadingGetValue = (vmResendLoadingGetValueNull) ? (false) : (vmResendLoadingGetValue);
                    // read !(vm.resendLoading.getValue() == null ? false : vm.resendLoading.getValue())
                    boolean vmResendLoadingNotLoading = !vmResendLoadingGetValueNullFalseVmResendLoadingGetValue;
                if(vmResendLoadingNotLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if (vmResendLoadingGetValueNullFalseVmResendLoadingGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // progress bar is shown only while resending
                vmResendLoadingViewGONEViewVISIBLE = ((vmResendLoadingNotLoading) ? (View.GONE) : (View.VISIBLE));
                // resend button is hidden while resending
                vmResendLoadingViewGONEViewVISIBLEVmResendLoadingGetValue = ((vmResendLoadingGetValueNullFalseVmResendLoadingGetValue) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.email
                        vmEmail = vm.getEmail();
                    }
                // Replaces the email observer, or drops it when vm or its email LiveData is null.
                updateLiveDataRegistration(1, vmEmail);


                    if (vmEmail != null) {
                        // read vm.email.getValue()
                        vmEmailGetValue = vmEmail.getValue();
                    }
                    // The email value, possibly null, is passed as the format argument of
                    // glide_error_user_not_verified.
                    vmEmailJavaLangStringTvVerificationDescriptionAndroidResourcesGetString = tvVerificationDescription.getResources().getString(R.string.glide_error_user_not_verified, vmEmailGetValue);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only when 0x8 is set, so it runs on the first pass and after invalidateAll,
            // not on each LiveData change.
            com.qualevik.glide.person.AllDataBindigsKt.setOnSingleClickListener(this.btResend, mCallback11);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // These two always take opposite visibilities, since both come from the same loading
            // value.
            this.btResend.setVisibility(vmResendLoadingViewGONEViewVISIBLEVmResendLoadingGetValue);
            this.loading.setVisibility(vmResendLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerificationDescription, vmEmailJavaLangStringTvVerificationDescriptionAndroidResourcesGetString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // sourceId is not checked because mCallback11 is the only source; with no view model set,
        // the click does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.resendEmail();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
