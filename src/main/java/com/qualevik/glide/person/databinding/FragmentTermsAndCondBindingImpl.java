/*
 * Keeps the terms-and-conditions layout in step with a TermsAndCondViewModel. Four LiveData values
 * drive the checkbox state, the visibility of one container and the text of two link views. Four
 * click callbacks and a two-way checkbox listener send user actions back to the view model.
 * Changes only set bits in mDirtyFlags, through onFieldChange, setVm or invalidateAll.
 * executeBindings later snapshots and clears that mask and refreshes just the views whose bits are
 * set. Every read of the view model is null-checked, so with no view model the checkbox is
 * unchecked, the container is gone, the texts are null and clicks do nothing.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevik.glide.person.R;

public class FragmentTermsAndCondBindingImpl extends FragmentTermsAndCondBinding implements com.qualevik.glide.person.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to fixed slots of the bindings array that mapBindings fills, e.g.
        // textView9 goes to slot 8 and reaches the superclass as bindings[8]; these slot numbers
        // must agree with the casts in the private constructor and stay below the array size of
        // 13.
        sViewsWithIds.put(R.id.textView9, 8);
        sViewsWithIds.put(R.id.textView11, 9);
        sViewsWithIds.put(R.id.cardView2, 10);
        sViewsWithIds.put(R.id.imageView2, 11);
        sViewsWithIds.put(R.id.tvAcceptTerms, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container whose visibility follows vm.getTermsAndPolicyVisibility(): VISIBLE for true, GONE
     * for false or null.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Binding for slot 7, left null when mapBindings found no view for that slot, so any use of it
     * must check for null.
     */
    @Nullable
    private final com.qualevik.glide.person.databinding.ViewDividerBinding mboundView11;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Click callbacks that report back to _internalCallbackOnClick with their id: 1 calls
     * openTermsOfUse, 2 openPrivacy, 3 agreeClick and 4 dontAgree, so the ids must match the cases
     * of that switch.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private androidx.databinding.InverseBindingListener cbAcceptTermsandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox's checked state changes and copies it into vm.getTermsAccepted();
        // if the view model or its LiveData is null the change is dropped. The write makes the
        // LiveData notify slot 0, which sets bit 0x1 and rebinds the checkbox with the value it
        // already shows.
        @Override
        public void onChange() {
            // Inverse of vm.getTermsAccepted()
            //         is vm.getTermsAccepted().setValue((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) ((boolean) callbackArg_0))
            boolean callbackArg_0 = cbAcceptTerms.isChecked();
            // localize variables for thread safety
            // vm
            com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondViewModel vm = mVm;
            // vm.getTermsAccepted()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmTermsAccepted = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getTermsAccepted() != null
            boolean vmTermsAcceptedJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTermsAccepted = vm.getTermsAccepted();

                vmTermsAcceptedJavaLangObjectNull = (vmTermsAccepted) != (null);
                if (vmTermsAcceptedJavaLangObjectNull) {




                    // The primitive is boxed to Boolean here; LiveData.setValue must be called on
                    // the main thread, which holds because this runs from the checkbox's own
                    // change listener.
                    vmTermsAccepted.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // status bits
    private long mDirtyFlags = -1L;

    public FragmentTermsAndCondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 13-slot array (indices 0 to 12), using
        // sViewsWithIds for the slots listed there; that array is handed to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTermsAndCondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, ids 0 to 3, used by updateLiveDataRegistration
        // and onFieldChange; the casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views, leaving each view's tag free for
        // other use.
        this.btAgree.setTag(null);
        this.btDontAgree.setTag(null);
        this.cbAcceptTerms.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (bindings[7] != null) ? com.qualevik.glide.person.databinding.ViewDividerBinding.bind((android.view.View) bindings[7]) : null;
        this.tvPricavyPolicy.setTag(null);
        this.tvTerms.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new com.qualevik.glide.person.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.qualevik.glide.person.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.qualevik.glide.person.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.qualevik.glide.person.generated.callback.OnClickListener(this, 1);
        // The callbacks are created before this call, so the first full bind installs real
        // listeners rather than null ones.
        invalidateAll();
    }

    /**
     * Replaces the mask with just 0x20. Every test in executeBindings includes that bit (0x31,
     * 0x32, 0x34, 0x38 and 0x20 itself), so the next pass re-reads all four values and installs
     * the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work; the mask is read under the same lock its
     * writers use.
     */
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
        // Id 3 is the only variable this layout accepts and is routed to setVm; any other id
        // returns false and the value is ignored.
        if (3 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, which every value test in executeBindings includes, so all four LiveData are
     * re-read from the new view model and their observers moved; the 0x20 listener step is not
     * repeated. notifyPropertyChanged(3) uses the same id that setVariable accepts.
     */
    @Override
    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 terms accepted, 1
        // visibility, 2 terms name and 3 privacy name; unknown slots return false and schedule no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTermsAccepted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmTermsAndPolicyVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmTermsAndConditionsName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPrivacyPolicyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTermsAccepted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmTermsAccepted, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, sets bit 0x1 and returns true so
        // a rebind is scheduled; the three handlers below follow the same rule with bits 0x2, 0x4
        // and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTermsAndPolicyVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmTermsAndPolicyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTermsAndConditionsName(androidx.lifecycle.MutableLiveData<java.lang.String> VmTermsAndConditionsName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPrivacyPolicyName(androidx.lifecycle.MutableLiveData<java.lang.String> VmPrivacyPolicyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmTermsAndPolicyVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String vmTermsAndConditionsNameGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmTermsAcceptedGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmTermsAccepted = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmTermsAndPolicyVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPrivacyPolicyName = null;
        boolean vmTermsAndPolicyVisibilityGetValue = false;
        java.lang.String vmPrivacyPolicyNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTermsAndConditionsName = null;
        // vm
        com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondViewModel vm = mVm;

        // 0x3f is the union of the four value bits, the view-model bit 0x10 and the full-rebind
        // bit 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means terms accepted (0x1), new view model (0x10) or full rebind (0x20); a null
            // view model or LiveData unboxes to false.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.getTermsAccepted()
                        vmTermsAccepted = vm.getTermsAccepted();
                    }
                    // Moves the slot 0 observer to the current LiveData; with null the slot
                    // observes nothing, so a replaced view model's LiveData no longer reaches this
                    // binding.
                    updateLiveDataRegistration(0, vmTermsAccepted);

                    // read vm.getTermsAccepted().getValue() ? true : false
                    androidxDatabindingViewDataBindingSafeUnboxVmTermsAcceptedGetValue = androidx.databinding.ViewDataBinding.safeUnbox((vmTermsAccepted != null) ? vmTermsAccepted.getValue() : null);
            }
            // Example: the visibility LiveData changes to false, so onFieldChange sets 0x2. Here
            // 0x2 & 0x32 is non-zero, so the value is re-read and the container becomes GONE,
            // while 0x2 & 0x31 is zero and the checkbox is left alone.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.getTermsAndPolicyVisibility()
                        vmTermsAndPolicyVisibility = vm.getTermsAndPolicyVisibility();
                    }
                    updateLiveDataRegistration(1, vmTermsAndPolicyVisibility);

                    // read vm.getTermsAndPolicyVisibility().getValue()
                    vmTermsAndPolicyVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox((vmTermsAndPolicyVisibility != null) ? vmTermsAndPolicyVisibility.getValue() : null);
                    // record which visibility branch was taken
                    dirtyFlags |= vmTermsAndPolicyVisibilityGetValue ? 0x80L : 0x40L;

                    // read vm.getTermsAndPolicyVisibility().getValue() ? View.VISIBLE : View.GONE
                    vmTermsAndPolicyVisibilityViewVISIBLEViewGONE = ((vmTermsAndPolicyVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null view model or LiveData leaves the text null, and that null is then passed to
            // setText.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.getTermsAndConditionsName()
                        vmTermsAndConditionsName = vm.getTermsAndConditionsName();
                    }
                    updateLiveDataRegistration(2, vmTermsAndConditionsName);

                    if (vmTermsAndConditionsName != null) {
                        // read vm.getTermsAndConditionsName().getValue()
                        vmTermsAndConditionsNameGetValue = vmTermsAndConditionsName.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.getPrivacyPolicyName()
                        vmPrivacyPolicyName = vm.getPrivacyPolicyName();
                    }
                    updateLiveDataRegistration(3, vmPrivacyPolicyName);

                    if (vmPrivacyPolicyName != null) {
                        // read vm.getPrivacyPolicyName().getValue()
                        vmPrivacyPolicyNameGetValue = vmPrivacyPolicyName.getValue();
                    }
            }
        }
        // Listeners are installed only on a full rebind (0x20), which happens after construction
        // or after invalidateAll; a plain value change or setVm does not reinstall them.
        if ((dirtyFlags & 0x20L) != 0) {

            com.qualevik.glide.person.AllDataBindigsKt.setOnSingleClickListener(this.btAgree, mCallback3);
            com.qualevik.glide.person.AllDataBindigsKt.setOnSingleClickListener(this.btDontAgree, mCallback4);
            // No OnCheckedChangeListener is given, so only the inverse listener reports checkbox
            // changes to the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAcceptTerms, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbAcceptTermsandroidCheckedAttrChanged);
            com.qualevik.glide.person.AllDataBindigsKt.setOnSingleClickListener(this.tvPricavyPolicy, mCallback2);
            com.qualevik.glide.person.AllDataBindigsKt.setOnSingleClickListener(this.tvTerms, mCallback1);
        }
        // CompoundButtonBindingAdapter.setChecked changes the box only when the value differs, so
        // writing back the value that came from the inverse listener does not fire it again.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAcceptTerms, androidxDatabindingViewDataBindingSafeUnboxVmTermsAcceptedGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView1.setVisibility(vmTermsAndPolicyVisibilityViewVISIBLEViewGONE);
        }
        // Each text view is updated only when its own bit, the view-model bit or the full bit is
        // set.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPricavyPolicy, vmPrivacyPolicyNameGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTerms, vmTermsAndConditionsNameGetValue);
        }
    }
    /**
     * sourceId is the id given to the callback in the constructor. Each case calls the matching
     * view-model method only when a view model is set, and an unknown id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.openTermsOfUse();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.openPrivacy();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.agreeClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.dontAgree();
                }
                break;
            }
        }
    }
}
