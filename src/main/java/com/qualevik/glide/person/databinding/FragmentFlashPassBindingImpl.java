/*
 * Binds the flash-pass screen to a FlashPassViewModel: the pass description, markdown notes with
 * their label and divider, the user-details and QR-code included bindings, and an included
 * credentials-list binding that receives the same view model. Bits 0x1–0x20 of mDirtyFlags match
 * onFieldChange's six slots (QR container, user content, validationStatus, notes, pass,
 * userConfig); 0x40 marks a new view model and 0x80 a full refresh. executeBindings takes and
 * clears the mask under the lock and re-reads only the LiveData whose bits are set. It pushes the
 * values into views and children, then runs the three included bindings' pending work.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevik.glide.person.R;

public class FragmentFlashPassBindingImpl extends FragmentFlashPassBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 12 slots of the bindings array. Slot 1, llContent, holds three included
        // layouts placed at slots 6, 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
            new String[] {"content_user_details", "content_pass_qr_code", "content_credentials_list"},
            new int[] {6, 7, 8},
            new int[] {R.layout.content_user_details,
                R.layout.content_pass_qr_code,
                R.layout.content_credentials_list});
        // Views found by id rather than by tag land in slots 9–11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qualevik.glide.person.android.R.id.nestedView, 9);
        sViewsWithIds.put(R.id.cardView, 10);
        sViewsWithIds.put(R.id.passItem, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.qualevik.glide.person.databinding.ContentCredentialsListBinding mboundView1;
    @NonNull
    private final com.qualevik.glide.person.presentation.customview.glide.DividerView mboundView3;

    // State Field Declarations
    private long mDirtyFlags = -1L;

    public FragmentFlashPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFlashPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots: the two included bindings at 0 and 1, then four LiveData at 2–5.
        super(bindingComponent, root, 6
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.qualevik.glide.person.presentation.customview.glide.PassItemView) bindings[11]
            , (com.qualevik.glide.person.databinding.ContentPassQrCodeBinding) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.qualevik.glide.person.databinding.ContentUserDetailsBinding) bindings[6]
            );
        this.llContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The credentials-list include has no public field in the base class, so it is kept here
        // and registered as contained.
        this.mboundView1 = (com.qualevik.glide.person.databinding.ContentCredentialsListBinding) bindings[8];
        setContainedBinding(this.mboundView1);
        this.mboundView3 = (com.qualevik.glide.person.presentation.customview.glide.DividerView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDescription.setTag(null);
        this.tvNotesLabel.setTag(null);
        this.tvNotesValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies inside every mask executeBindings tests (0xc0, 0xc4, 0xc8, 0xd0,
                // 0xe0). The included bindings are invalidated too, so the whole tree redraws.
                mDirtyFlags = 0x80L;
        }
        userContent.invalidateAll();
        qrCodeContainer.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has any bit set or if any of the three included bindings still
        // has work.
        if (userContent.hasPendingBindings()) {
            return true;
        }
        if (qrCodeContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.home.pass.FlashPassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.pass.FlashPassViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 lies inside every per-field mask, so a new view model re-reads all four
            // LiveData and flashQRCodeState.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to each included binding so their LiveData observers use the same
        // lifecycle.
        userContent.setLifecycleOwner(lifecycleOwner);
        qrCodeContainer.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 set bits 0x1 and 0x2, which no mask in executeBindings tests. They only
        // keep hasPendingBindings true until the next pass clears them.
        switch (localFieldId) {
            case 0 :
                return onChangeQrCodeContainer((com.qualevik.glide.person.databinding.ContentPassQrCodeBinding) object, fieldId);
            case 1 :
                return onChangeUserContent((com.qualevik.glide.person.databinding.ContentUserDetailsBinding) object, fieldId);
            case 2 :
                return onChangeVmValidationStatus((androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus>) object, fieldId);
            case 3 :
                return onChangeVmNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmPass((androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.domain.passes.model.Pass>) object, fieldId);
            case 5 :
                return onChangeVmUserConfig((androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.domain.config.UserConfiguration>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQrCodeContainer(com.qualevik.glide.person.databinding.ContentPassQrCodeBinding QrCodeContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserContent(com.qualevik.glide.person.databinding.ContentUserDetailsBinding UserContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmValidationStatus(androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus> VmValidationStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotes(androidx.lifecycle.MutableLiveData<java.lang.String> VmNotes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPass(androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.domain.passes.model.Pass> VmPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserConfig(androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.domain.config.UserConfiguration> VmUserConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualevik.glide.person.domain.passes.model.Pass vmPassValue = null;
        java.lang.String vmNotes = null;
        java.lang.String vmPassValueDescription = null;
        androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.domain.config.UserConfiguration> vmUserConfig = null;
        int vmNotesViewGONEViewVISIBLE = 0;
        com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus vmValidationStatusValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmNotes1 = null;
        com.qualevik.glide.person.domain.config.UserConfiguration vmUserConfigValue = null;
        com.qualevik.glide.person.presentation.screens.home.pass.FlashQRCodeState vmFlashQRCodeState = null;
        androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus> vmValidationStatus = null;
        androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.domain.passes.model.Pass> vmPass1 = null;
        com.qualevik.glide.person.presentation.screens.home.pass.FlashPassViewModel vm = mVm;

        // 0xfc covers bits 0x4–0x80, that is every LiveData slot plus vm and full refresh.
        if ((dirtyFlags & 0xfcL) != 0) {


            // flashQRCodeState is read with a plain getter and is not registered, so it is re-read
            // only when the view model changes or on a full refresh.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (vm != null) {
                        // read vm.flashQRCodeState
                        vmFlashQRCodeState = vm.getFlashQRCodeState();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (vm != null) {
                        // read vm.validationStatus
                        vmValidationStatus = vm.getValidationStatus();
                    }
                    // Slot 2 is validationStatus; registration follows the current LiveData even
                    // when it is null.
                    updateLiveDataRegistration(2, vmValidationStatus);


                    if (vmValidationStatus != null) {
                        // read vm.validationStatus.getValue()
                        vmValidationStatusValue = vmValidationStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (vm != null) {
                        // read vm.notes
                        vmNotes1 = vm.getNotes();
                    }
                    updateLiveDataRegistration(3, vmNotes1);


                    if (vmNotes1 != null) {
                        // read vm.notes.getValue()
                        vmNotes = vmNotes1.getValue();
                    }


                    // read vm.notes.getValue() != null
                    boolean vmNotesJavaLangObjectNull = (vmNotes) != (null);
                    // Bits 0x100 and 0x200 record the notes null test in the local copy only.
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(vmNotesJavaLangObjectNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read vm.notes.getValue() != null ? View.VISIBLE : View.GONE
                    vmNotesViewGONEViewVISIBLE = ((vmNotesJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (vm != null) {
                        // read vm.pass
                        vmPass1 = vm.getPass();
                    }
                    updateLiveDataRegistration(4, vmPass1);


                    if (vmPass1 != null) {
                        // read vm.pass.getValue()
                        vmPassValue = vmPass1.getValue();
                    }


                    // The description stays null when the pass LiveData or its value is null, and
                    // tvDescription is then given null text.
                    if (vmPassValue != null) {
                        // read vm.pass.getValue().description
                        vmPassValueDescription = vmPassValue.getDescription();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (vm != null) {
                        // read vm.userConfig
                        vmUserConfig = vm.getUserConfig();
                    }
                    updateLiveDataRegistration(5, vmUserConfig);


                    if (vmUserConfig != null) {
                        // read vm.userConfig.getValue()
                        vmUserConfigValue = vmUserConfig.getValue();
                    }
            }
        }
        // The credentials-list include receives this same view model, and the QR-code include
        // receives the state read above.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView1.setVm(vm);
            this.qrCodeContainer.setState(vmFlashQRCodeState);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Notes "Bring ID" make the divider, label and value VISIBLE; null notes make all
            // three GONE.
            this.mboundView3.setVisibility(vmNotesViewGONEViewVISIBLE);
            this.tvNotesLabel.setVisibility(vmNotesViewGONEViewVISIBLE);
            com.qualevik.glide.person.utils.MarkdownKt.setMarkdown(this.tvNotesValue, vmNotes, null);
            this.tvNotesValue.setVisibility(vmNotesViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, vmPassValueDescription);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // userContent's status and userConfig are updated under separate masks, so a change to
            // one leaves the other untouched.
            this.userContent.setStatus(vmValidationStatusValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.userContent.setUserConfig(vmUserConfigValue);
        }
        // The includes run after this binding has pushed status, userConfig, state and vm into
        // them, so they bind those new values in the same pass.
        executeBindingsOn(userContent);
        executeBindingsOn(qrCodeContainer);
        executeBindingsOn(mboundView1);
    }
}
