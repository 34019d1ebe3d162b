/*
 * Fills the user-details layout from a UserConfiguration and a ValidationStatus. Name, email and
 * profile image come from the configuration, while the status icon and the root's color come from
 * the status. Neither input is LiveData, so nothing is observed. setStatus and setUserConfig each
 * set their own dirty bit and request a rebind, and executeBindings updates only the views tied to
 * the bits that changed.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContentUserDetailsBindingImpl extends ContentUserDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentUserDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of bound views, indices 0 to 4, found through their binding tags since
        // both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentUserDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, hence 0. Index 1 is the profile icon, 4 the status icon, 3 the email
        // text and 2 the username.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags read during lookup so the views' tags are free afterwards.
        this.ivProfileIcon.setTag(null);
        this.ivStatusIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView12.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks 0x6 and 0x5, so the first pass fills every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the status and 4 the user config; any other id returns false.
        if (3 == variableId) {
            setStatus((com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus) variable);
        }
        else if (4 == variableId) {
            setUserConfig((com.qualevik.glide.person.domain.config.UserConfiguration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x1 is only in mask 0x5, so a new status refreshes just the status icon and
            // color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setUserConfig(@Nullable com.qualevik.glide.person.domain.config.UserConfiguration UserConfig) {
        this.mUserConfig = UserConfig;
        synchronized(this) {
            // Bit 0x2 is only in mask 0x6, so a new config refreshes just the image, email and
            // name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so a setter call during this pass sets new bits and gets
        // its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus status = mStatus;
        java.lang.String userConfigImagePath = null;
        com.qualevik.glide.person.domain.config.UserConfiguration userConfig = mUserConfig;
        java.lang.String userConfigFirstName = null;
        java.lang.String userConfigEmail = null;
        java.lang.String userConfigFirstNameUserConfigLastName = null;
        java.lang.String userConfigLastName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null userConfig leaves all four strings null.
                if (userConfig != null) {
                    // read userConfig.firstName
                    userConfigFirstName = userConfig.getFirstName();
                    // read userConfig.imagePath
                    userConfigImagePath = userConfig.getImagePath();
                    // read userConfig.email
                    userConfigEmail = userConfig.getEmail();
                    // read userConfig.lastName
                    userConfigLastName = userConfig.getLastName();
                }


                // read userConfig.firstName + " "
                userConfigFirstNameUserConfigLastName = (userConfigFirstName) + (" ");
                // read userConfig.firstName + " " + userConfig.lastName
                userConfigFirstNameUserConfigLastName = (userConfigFirstNameUserConfigLastName) + (userConfigLastName);
        }
        // The full name is first + " " + last, and Java concatenation writes null as "null", so a
        // null config shows "null null" in tvUsername. The email goes to textView12 and the image
        // path to setCircleImage.
        if ((dirtyFlags & 0x6L) != 0) {

            com.lantaren.lib.core.presentation.viewmodel.DataStateBindigsKt.setCircleImage(this.ivProfileIcon, userConfigImagePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, userConfigEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, userConfigFirstNameUserConfigLastName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null status is passed through unchanged; statusColor also receives the constant 20
            // as it stands.
            com.qualevik.glide.person.presentation.screens.home.pass.FlashPassViewModelKt.statusIcon(this.ivStatusIcon, status);
            com.qualevik.glide.person.presentation.screens.home.pass.FlashPassViewModelKt.statusColor(this.mboundView0, status, 20);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
