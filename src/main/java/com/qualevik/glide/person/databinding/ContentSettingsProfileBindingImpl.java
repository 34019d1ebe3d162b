/*
 * Binds content_settings_profile to a ProfileSettingsViewModel by observing two of its LiveData
 * values: a Boolean that switches the card between a classic and a plain look, and the user
 * configuration whose names and email fill the text views. A long mDirtyFlags records what
 * changed. setVm, invalidateAll and the two LiveData callbacks set bits under the object's lock,
 * and executeBindings reads and clears them, recomputes only the affected values and pushes them
 * to the views. Bits 0x1 and 0x2 mark the two LiveData values, 0x4 a new view model and 0x8 a full
 * invalidation.
 */
package com.qualevik.glide.person.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.utils.BindingAdaptersKt;

public class ContentSettingsProfileBindingImpl extends ContentSettingsProfileBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ID table, each view is found by its binding tag, and the constructor clears
        // those tags with setTag(null) once they are read.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentSettingsProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentSettingsProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observation slots: slot 0 for vm.isTypeClassic and slot 1 for
        // vm.userConfigurationLiveData, matching the ids used in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.cvSettingsProfileUserInfo.setTag(null);
        this.ivSettingsProfileImage.setTag(null);
        this.ivSettingsProfileMore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSettingsProfileCategory.setTag(null);
        this.tvSettingsProfileEmail.setTag(null);
        this.tvSettingsProfileName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit; because it lies in both masks 0xd and 0xe, the
                // next executeBindings recomputes every view.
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
        // 3 is the binding id of the "vm" variable
        if (3 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.home.account.ProfileSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.account.ProfileSettingsViewModel Vm) {
        this.mVm = Vm;
        // Bit 0x4 also lies in both masks, so a new model, even a null one, refreshes both groups
        // of views; notifyPropertyChanged(3) tells observers of this binding that the "vm"
        // property changed.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0 is the classic flag
        // and 1 the user configuration; returning true tells the base that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsTypeClassic((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmUserConfigurationLiveData((androidx.lifecycle.LiveData<com.qualevik.glide.person.domain.config.UserConfiguration>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsTypeClassic(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsTypeClassic, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; only then is bit 0x1 set.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmUserConfigurationLiveData(androidx.lifecycle.LiveData<com.qualevik.glide.person.domain.config.UserConfiguration> VmUserConfigurationLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock before any work, so a change that
        // arrives while views are being updated sets fresh bits for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsTypeClassic = null;
        boolean vmIsTypeClassicGetValue = false;
        float vmIsTypeClassicIconSize = 0.0f;
        int vmIsTypeClassicVisibility = 0;
        int vmIsTypeClassicCardColor = 0;
        androidx.lifecycle.LiveData<com.qualevik.glide.person.domain.config.UserConfiguration> vmUserConfigurationLiveData = null;
        com.qualevik.glide.person.domain.config.UserConfiguration vmUserConfigurationLiveDataGetValue = null;
        java.lang.String vmUserConfigurationLiveDataGetValueFirstName = null;
        java.lang.String vmUserConfigurationLiveDataGetValueEmail = null;
        java.lang.String vmUserConfigurationLiveDataGetValueLastName = null;
        java.lang.String vmUserConfigurationLiveDataGetValueFirstNameSpace = null;
        java.lang.String vmUserConfigurationLiveDataGetValueFullName = null;
        com.qualevik.glide.person.presentation.screens.home.account.ProfileSettingsViewModel vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8: the classic flag is recomputed when its LiveData fires, the
            // model changes or everything is invalidated, but not when only the user configuration
            // changes.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.isTypeClassic
                    vmIsTypeClassic = vm.isTypeClassic();
                }
                // Points slot 0 at the current LiveData, or drops the observer when it is null, so
                // later changes reach onFieldChange.
                updateLiveDataRegistration(0, vmIsTypeClassic);
                // safeUnbox turns a missing model, a missing LiveData or a null value into false,
                // so all three cases take the non-classic branch.
                vmIsTypeClassicGetValue = ViewDataBinding.safeUnbox(vmIsTypeClassic != null ? vmIsTypeClassic.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (vmIsTypeClassicGetValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // the "more" icon and the category are only shown for the classic type
                vmIsTypeClassicVisibility = vmIsTypeClassicGetValue ? View.VISIBLE : View.GONE;
                // Example: classic true gives card_background_color, icon_image_medium and
                // VISIBLE; false gives transparent, icon_image_large and GONE.
                vmIsTypeClassicCardColor = getColorFromResource(this.cvSettingsProfileUserInfo, vmIsTypeClassicGetValue ? R.color.card_background_color : R.color.transparent);
                vmIsTypeClassicIconSize = vmIsTypeClassicGetValue ? this.ivSettingsProfileImage.getResources().getDimension(R.dimen.icon_image_medium) : this.ivSettingsProfileImage.getResources().getDimension(R.dimen.icon_image_large);
            }
            // 0xe is 0x2 | 0x4 | 0x8, so the text values are rebuilt when the configuration
            // LiveData fires, the model changes or everything is invalidated.
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.userConfigurationLiveData
                    vmUserConfigurationLiveData = vm.getUserConfigurationLiveData();
                }
                updateLiveDataRegistration(1, vmUserConfigurationLiveData);

                if (vmUserConfigurationLiveData != null) {
                    // read vm.userConfigurationLiveData.getValue()
                    vmUserConfigurationLiveDataGetValue = vmUserConfigurationLiveData.getValue();
                }

                // When there is no configuration value, the three strings stay null.
                if (vmUserConfigurationLiveDataGetValue != null) {
                    // read vm.userConfigurationLiveData.getValue().firstName
                    vmUserConfigurationLiveDataGetValueFirstName = vmUserConfigurationLiveDataGetValue.getFirstName();
                    // read vm.userConfigurationLiveData.getValue().email
                    vmUserConfigurationLiveDataGetValueEmail = vmUserConfigurationLiveDataGetValue.getEmail();
                    // read vm.userConfigurationLiveData.getValue().lastName
                    vmUserConfigurationLiveDataGetValueLastName = vmUserConfigurationLiveDataGetValue.getLastName();
                }

                // read (vm.userConfigurationLiveData.getValue().firstName) + (" ")
                vmUserConfigurationLiveDataGetValueFirstNameSpace = (vmUserConfigurationLiveDataGetValueFirstName) + (" ");
                // read ((vm.userConfigurationLiveData.getValue().firstName) + (" ")) + (vm.userConfigurationLiveData.getValue().lastName)
                vmUserConfigurationLiveDataGetValueFullName = (vmUserConfigurationLiveDataGetValueFirstNameSpace) + (vmUserConfigurationLiveDataGetValueLastName);
            }
        }
        // Views are written only for groups whose bits were dirty, using the values computed
        // above; the image gets the same dimension for height and width, so it stays square.
        if ((dirtyFlags & 0xdL) != 0) {
            this.cvSettingsProfileUserInfo.setCardBackgroundColor(vmIsTypeClassicCardColor);
            BindingAdaptersKt.setLayoutHeight(this.ivSettingsProfileImage, vmIsTypeClassicIconSize);
            BindingAdaptersKt.setLayoutWidth(this.ivSettingsProfileImage, vmIsTypeClassicIconSize);
            this.ivSettingsProfileMore.setVisibility(vmIsTypeClassicVisibility);
            this.tvSettingsProfileCategory.setVisibility(vmIsTypeClassicVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: first name A and last name B give the name text "A B", and the email is
            // passed through unchanged.
            TextViewBindingAdapter.setText(this.tvSettingsProfileEmail, vmUserConfigurationLiveDataGetValueEmail);
            TextViewBindingAdapter.setText(this.tvSettingsProfileName, vmUserConfigurationLiveDataGetValueFullName);
        }
    }
    /**
     * Starts with every bit set and is then replaced by 0x8 through the constructor's
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
