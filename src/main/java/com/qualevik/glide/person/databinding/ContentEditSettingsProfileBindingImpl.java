/*
 * Keeps the profile name and email text views in step with the view model's user-configuration
 * LiveData. Three dirty bits record why a pass is needed: 0x1 when the observed LiveData changes,
 * 0x2 when setVm replaces the model, and 0x4 from invalidateAll. executeBindings takes and clears
 * the bits under the lock, then walks vm, its LiveData and the current value, re-registers the
 * observer, and writes the texts. The card colour is set only on 0x4 passes, and view writes
 * happen only in executeBindings.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevik.glide.person.R;

public class ContentEditSettingsProfileBindingImpl extends ContentEditSettingsProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views take slots 4 and 5; slots 0 to 3 hold the root, card, name and email
        // views, as the constructor's casts show.
        sViewsWithIds.put(R.id.ivSettingsProfileImage, 4);
        sViewsWithIds.put(R.id.btEditUserPhoto, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentEditSettingsProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContentEditSettingsProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the user-configuration LiveData, watched under local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cvSettingsProfileUserInfo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSettingsProfileEmail.setTag(null);
        this.tvSettingsProfileName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit for expressions that depend on no variable, here the card
                // background colour.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the vm; any other id is rejected by returning false with nothing
        // stored.
        if (3 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.home.account.ProfileSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.account.ProfileSettingsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that property 3 changed before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserConfigurationLiveData((androidx.lifecycle.LiveData<com.qualevik.glide.person.domain.config.UserConfiguration>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserConfigurationLiveData(androidx.lifecycle.LiveData<com.qualevik.glide.person.domain.config.UserConfiguration> VmUserConfigurationLiveData, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the LiveData emitted; setting 0x1 and returning true lets the
            // library schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying then zeroing under the lock means a change that arrives during the view writes
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUserConfigurationGetFirstName = null;
        java.lang.String vmUserConfigurationGetLastName = null;
        java.lang.String vmUserConfigurationGetEmail = null;
        java.lang.String vmUserConfigurationFullName = null;
        com.qualevik.glide.person.presentation.screens.home.account.ProfileSettingsViewModel vm = mVm;
        androidx.lifecycle.LiveData<com.qualevik.glide.person.domain.config.UserConfiguration> vmUserConfigurationLiveData = null;
        com.qualevik.glide.person.domain.config.UserConfiguration vmUserConfigurationLiveDataGetValue = null;

        // 0x7 is any bit, so texts are recomputed on every pass. For example, after setVm alone
        // dirtyFlags is 0x2, and 0x2 & 0x7 is 2, so this block runs while the 0x4 block below is
        // skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.userConfigurationLiveData
                    vmUserConfigurationLiveData = vm.getUserConfigurationLiveData();
                }
                // Called even when the LiveData is null, so the observer on a previous model's
                // LiveData is dropped when the model changes.
                updateLiveDataRegistration(0, vmUserConfigurationLiveData);


                if (vmUserConfigurationLiveData != null) {
                    // read vm.userConfigurationLiveData.getValue()
                    vmUserConfigurationLiveDataGetValue = vmUserConfigurationLiveData.getValue();
                }


                // With no value yet, first name, last name and email all stay null.
                if (vmUserConfigurationLiveDataGetValue != null) {
                    // read vm.userConfigurationLiveData.getValue().getFirstName()
                    vmUserConfigurationGetFirstName = vmUserConfigurationLiveDataGetValue.getFirstName();
                    // read vm.userConfigurationLiveData.getValue().getEmail()
                    vmUserConfigurationGetEmail = vmUserConfigurationLiveDataGetValue.getEmail();
                    // read vm.userConfigurationLiveData.getValue().getLastName()
                    vmUserConfigurationGetLastName = vmUserConfigurationLiveDataGetValue.getLastName();
                }

                // read getFirstName() + " " + getLastName()
                vmUserConfigurationFullName = ((vmUserConfigurationGetFirstName) + (" ")) + (vmUserConfigurationGetLastName);
        }
        // Runs only when 0x4 is set, that is on the first pass and after invalidateAll, not when
        // the model or its data changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cvSettingsProfileUserInfo.setCardBackgroundColor(getColorFromResource(this.cvSettingsProfileUserInfo, R.color.transparent));
        }
        // Uses the strings computed above; email may be null when the LiveData has no value.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSettingsProfileEmail, vmUserConfigurationGetEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSettingsProfileName, vmUserConfigurationFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.userConfigurationLiveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
