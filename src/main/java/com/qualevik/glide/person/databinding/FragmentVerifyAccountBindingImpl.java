/*
 * Drives the verify-account screen from its view model. Three LiveData sources set the views: the
 * resend-loading flag, the recover flag and the email. From them it sets button and progress bar
 * visibility, the title, the action label and an HTML subtitle, while three click handlers forward
 * taps back to the model. Setters and LiveData callbacks only OR bits into mDirtyFlags and request
 * a rebind. executeBindings later snapshots and clears those bits under the lock, re-reads and
 * re-registers each affected source, and writes only the views whose bits changed. Clicks arrive
 * in _internalCallbackOnClick through listener objects numbered 1 to 3.
 */
package com.qualevik.glide.person.databinding;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;

@SuppressWarnings("unchecked")
public class FragmentVerifyAccountBindingImpl extends FragmentVerifyAccountBinding implements com.qualevik.glide.person.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each click listener wraps this binding with a source id: mCallback8 is 1 (open email),
     * mCallback9 is 2 (use a different email) and mCallback10 is 3 (verify action);
     * _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public FragmentVerifyAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped: slot 0 is the root, 1 and 2 are the text views, 3 to 5 are the
        // buttons and 6 is the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are LiveData slots for updateLiveDataRegistration: 0 is
        // resendLoading, 1 is isRecover and 2 is email.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btOpenEmail.setTag(null);
        this.btUseDifferentEmail.setTag(null);
        this.btVerifyAction.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.qualevik.glide.person.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.qualevik.glide.person.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.qualevik.glide.person.generated.callback.OnClickListener(this, 2);
        // All three listeners are assigned by this point, so the full rebind scheduled here can
        // attach them under flag 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all-bindings bit, and each mask in executeBindings includes it
                // (0x19, 0x1a, 0x1c), so everything is recomputed and the listeners are attached.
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
        // Id 3 is also the property id setVm notifies; any other id returns false.
        if (3 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 marks the model itself as replaced, and it is part of all three masks. Every
            // LiveData is therefore fetched again from the new model and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration. An unknown slot
        // returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVmResendLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsRecover((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmResendLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmResendLoading, int fieldId) {
        // A LiveData change arrives with field id 0; returning true makes the base class schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a resendLoading change sets only 0x1, and 0x1 & 0x19 is nonzero
                    // while it is zero for 0x1a and 0x1c. Only the button and progress bar
                    // visibility are rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRecover(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRecover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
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
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits and causes another rebind, and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmResendLoadingGetValueBooleanViewGoneViewVisible = 0;
        java.lang.Boolean vmIsRecoverValue = null;
        java.lang.String vmEmailGetValue = null;
        java.lang.String vmIsRecoverValueBooleanTrueBtVerifyActionResourcesGetString1 = null;
        java.lang.String vmIsRecoverValueBooleanTrueTextView2ResourcesGetStringFra1 = null;
        int vmResendLoadingViewGone = 0;
        android.text.Spanned vmIsRecoverValueBooleanTrueTextView4ResourcesGetStringF1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmResendLoading = null;
        com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRecover = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEmail = null;
        boolean vmResendLoadingBooleanFalseVmResendLoadingValueBooleanFalse = false;
        boolean vmIsRecoverBooleanTrue = false;
        boolean vmResendLoadingGetValueBoolean = false;
        java.lang.Boolean vmResendLoadingValue = null;

        // 0x1f covers bits 0x1 through 0x10; if none is set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // This runs for a resendLoading change (0x1), a new model (0x8) or a full rebind
            // (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    if (vm != null) {
                        // read vm.resendLoading
                        vmResendLoading = vm.getResendLoading();
                    }
                // Registering slot 0 on every pass moves observation to whatever LiveData the
                // current model returns; registering null drops the previous observer.
                updateLiveDataRegistration(0, vmResendLoading);

                // A null model or LiveData leaves the value null; safeUnbox then turns null into
                // false, so it counts as not loading.
                if (vmResendLoading != null) {
                    // read vm.resendLoading.getValue()
                    vmResendLoadingValue = vmResendLoading.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.resendLoading.getValue())
                    vmResendLoadingBooleanFalseVmResendLoadingValueBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmResendLoadingValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.resendLoading.getValue())
                    vmResendLoadingGetValueBoolean = !vmResendLoadingBooleanFalseVmResendLoadingValueBooleanFalse;


                if ((dirtyFlags & 0x19L) != 0) {
                    if(vmResendLoadingGetValueBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if(vmResendLoadingBooleanFalseVmResendLoadingValueBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.resendLoading.getValue()) ? View.GONE : View.VISIBLE
                    vmResendLoadingViewGone = ((vmResendLoadingGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.resendLoading.getValue()) ? View.INVISIBLE : View.VISIBLE
                    vmResendLoadingGetValueBooleanViewGoneViewVisible = ((vmResendLoadingBooleanFalseVmResendLoadingValueBooleanFalse) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // This runs for an isRecover change (0x2), a new model or a full rebind; both the
            // action label and the title depend on the recover flag, and a null flag counts as
            // false.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (vm != null) {
                        // read vm.isRecover
                        vmIsRecover = vm.isRecover();
                    }
                // Slot 1 follows the current isRecover LiveData, so a later value change sets bit
                // 0x2.
                updateLiveDataRegistration(1, vmIsRecover);

                if (vmIsRecover != null) {
                    // read vm.isRecover.getValue()
                    vmIsRecoverValue = vmIsRecover.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isRecover.getValue())
                    vmIsRecoverBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRecoverValue);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if(vmIsRecoverBooleanTrue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isRecover.getValue()) ? @string/action_scan_qr_code : @string/action_resend_email
                    vmIsRecoverValueBooleanTrueBtVerifyActionResourcesGetString1 = ((vmIsRecoverBooleanTrue) ? (btVerifyAction.getResources().getString(R.string.action_scan_qr_code)) : (btVerifyAction.getResources().getString(R.string.action_resend_email)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isRecover.getValue()) ? @string/fragment_recovery_title : @string/fragment_verify_title
                    vmIsRecoverValueBooleanTrueTextView2ResourcesGetStringFra1 = ((vmIsRecoverBooleanTrue) ? (textView2.getResources().getString(R.string.fragment_recovery_title)) : (textView2.getResources().getString(R.string.fragment_verify_title)));
            }
            // This runs for an email change (0x4), a new model or a full rebind. The subtitle
            // always uses fragment_recovery_subtitle, whatever the recover flag says. The email is
            // formatted in as its argument and the result is parsed as HTML; a null email is
            // passed to the formatter unchanged.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (vm != null) {
                        // read vm.email
                        vmEmail = vm.getEmail();
                    }
                // Slot 2 follows the current email LiveData, so a later change sets bit 0x4.
                updateLiveDataRegistration(2, vmEmail);

                if (vmEmail != null) {
                    // read vm.email.getValue()
                    vmEmailGetValue = vmEmail.getValue();
                }


                    // read @string/fragment_recovery_subtitle with vm.email.getValue(), parsed as HTML
                    vmIsRecoverValueBooleanTrueTextView4ResourcesGetStringF1 = Html.fromHtml(textView4.getResources().getString(R.string.fragment_recovery_subtitle, vmEmailGetValue));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: loading true hides the verify button as INVISIBLE, keeping its layout
            // space, and shows the progress bar; loading false or null shows the button and sets
            // the bar to GONE.
            this.btVerifyAction.setVisibility(vmResendLoadingGetValueBooleanViewGoneViewVisible);
            this.loading.setVisibility(vmResendLoadingViewGone);
        }
        // Listeners are attached only on a full rebind, from the constructor or invalidateAll. A
        // model change needs no reattachment because the handlers read mVm at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            com.qualevik.glide.person.AllDataBindigsKt.setOnSingleClickListener(this.btOpenEmail, mCallback8);
            com.qualevik.glide.person.AllDataBindigsKt.setOnSingleClickListener(this.btUseDifferentEmail, mCallback9);
            com.qualevik.glide.person.AllDataBindigsKt.setOnSingleClickListener(this.btVerifyAction, mCallback10);
        }
        // Each view is written only in the block whose bits are set; values computed for other
        // blocks keep their defaults and are not applied.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, vmIsRecoverValueBooleanTrueTextView4ResourcesGetStringF1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: isRecover true labels the button action_scan_qr_code and the title
            // fragment_recovery_title; false or null gives action_resend_email and
            // fragment_verify_title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btVerifyAction, vmIsRecoverValueBooleanTrueBtVerifyActionResourcesGetString1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, vmIsRecoverValueBooleanTrueTextView2ResourcesGetStringFra1);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the listener's source id. mVm is read into a local once, so a concurrent
        // setVm cannot swap it between the null check and the use. A null model, or a null action
        // holder, makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.getAction() != null
                boolean vmAction1LiveDataJavaLangObjectNull = false;
                // vm.getAction()
                com.lantaren.lib.core.presentation.BaseActions<com.qualevik.glide.person.presentation.screens.registration.verify.RecoveryAction> vmActionLiveData = null;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vmActionLiveData = vm.getAction();

                    vmAction1LiveDataJavaLangObjectNull = (vmActionLiveData) != (null);
                    if (vmAction1LiveDataJavaLangObjectNull) {




                        // Sends OpenEmailApp through the model's action holder for its observers.
                        vmActionLiveData.postAction(com.qualevik.glide.person.presentation.screens.registration.verify.RecoveryAction.OpenEmailApp.INSTANCE);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.getAction() != null
                boolean vmAction1LiveDataJavaLangObjectNull = false;
                // vm.getAction()
                com.lantaren.lib.core.presentation.BaseActions<com.qualevik.glide.person.presentation.screens.registration.verify.RecoveryAction> vmActionLiveData = null;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vmActionLiveData = vm.getAction();

                    vmAction1LiveDataJavaLangObjectNull = (vmActionLiveData) != (null);
                    if (vmAction1LiveDataJavaLangObjectNull) {




                        // Sends UseAnotherEmail through the same action holder as source 1.
                        vmActionLiveData.postAction(com.qualevik.glide.person.presentation.screens.registration.verify.RecoveryAction.UseAnotherEmail.INSTANCE);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // The verify button calls the model's doAction directly instead of posting an
                    // action.
                    vm.doAction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.resendLoading
        0x2L: vm.isRecover
        0x4L: vm.email
        0x8L: vm
        0x10L: all bindings
    flag mapping end*/
}
