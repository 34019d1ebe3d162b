/*
 * Binds the settings screen's layout to a SettingsViewModel and two included child layouts. A
 * setter or LiveData callback sets a bit in mDirtyFlags and asks for a rebind. Later,
 * executeBindings takes and clears those bits. It rereads only the view-model values that the bits
 * select and pushes them into the card lists, the titles, the version text and the child bindings.
 * The child bindings then run their own pending work. The flag map at the end of the class lists
 * which bit stands for which source, and every dirty-flag read or write holds the instance lock.
 */
package com.qualevik.glide.person.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.qualevik.glide.person.BR;
import com.qualevik.glide.person.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table covers 11 bound slots. Slot 1, the inner ConstraintLayout, holds the
        // profile and display layouts, which land in binding slots 6 and 7.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"content_settings_profile", "content_settings_display"},
            new int[] {6, 7},
            new int[] {com.qualevik.glide.person.R.layout.content_settings_profile,
                com.qualevik.glide.person.R.layout.content_settings_display});
        // Views that have ids but no binding expressions get fixed slots 8 to 10, so the
        // constructor below can cast them straight out of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.qualevik.glide.person.R.id.tvSettingsFooter, 8);
        sViewsWithIds.put(com.qualevik.glide.person.R.id.glSettingsStart, 9);
        sViewsWithIds.put(com.qualevik.glide.person.R.id.glSettingsEnd, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 11-element array, indexed by the
        // slot numbers above, that the private constructor then reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed to the superclass is the number of observable local fields, ids 0 to 4,
        // that onFieldChange dispatches on.
        super(bindingComponent, root, 5
            , (com.qualevik.glide.person.presentation.customview.list.SwitchCardListView) bindings[4]
            , (com.qualevik.glide.person.presentation.customview.list.LinkCardListView) bindings[3]
            , (com.qualevik.glide.person.presentation.customview.list.LinkCardListView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.qualevik.glide.person.databinding.ContentSettingsDisplayBinding) bindings[7]
            , (com.qualevik.glide.person.databinding.ContentSettingsProfileBinding) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.clSettingPrivacy.setTag(null);
        this.clSettingsContact.setTag(null);
        this.clSettingsSupport.setTag(null);
        // Registering the included bindings as contained makes them report to this binding as
        // local fields 2 and 3.
        setContainedBinding(this.includeSettingsDisplay);
        setContainedBinding(this.includeSettingsProfile);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nsSettingsScroll.setTag(null);
        this.tvSettingsAppVersion.setTag(null);
        setRootTag(root);
        // invalidateAll must come last, after every view field is assigned, because it queues a
        // rebind that touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set, yet every mask tested in executeBindings includes it, so
                // one full pass refreshes the lists, the titles, the version text and the child
                // view models.
                mDirtyFlags = 0x40L;
        }
        includeSettingsProfile.invalidateAll();
        includeSettingsDisplay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either included layout also counts, so callers that wait on this
        // method see the whole screen settle.
        if (includeSettingsProfile.hasPendingBindings()) {
            return true;
        }
        if (includeSettingsDisplay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same id that setVm passes to notifyPropertyChanged. Any other id leaves the
        // binding untouched and returns false.
        if (3 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.home.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.settings.SettingsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is part of every view-model mask in executeBindings. Swapping the view
            // model therefore rereads all three LiveData sources and the profile view model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so that the LiveData observed by the included layouts follows the
        // same lifecycle as this binding's own LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        includeSettingsProfile.setLifecycleOwner(lifecycleOwner);
        includeSettingsDisplay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the ids given to updateLiveDataRegistration and to the contained
        // bindings. Returning true marks the binding dirty and schedules a rebind, and an unknown
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSupportItemsLiveData((androidx.lifecycle.LiveData<java.util.List<com.qualevik.glide.person.presentation.customview.list.LinkCardListItem>>) object, fieldId);
            case 1 :
                return onChangeVmContactItemsLiveData((androidx.lifecycle.LiveData<java.util.List<com.qualevik.glide.person.presentation.customview.list.LinkCardListItem>>) object, fieldId);
            case 2 :
                return onChangeIncludeSettingsDisplay((com.qualevik.glide.person.databinding.ContentSettingsDisplayBinding) object, fieldId);
            case 3 :
                return onChangeIncludeSettingsProfile((com.qualevik.glide.person.databinding.ContentSettingsProfileBinding) object, fieldId);
            case 4 :
                return onChangeVmPrivacyItemsLiveData((androidx.lifecycle.LiveData<java.util.List<com.qualevik.glide.person.presentation.customview.list.SwitchCardListItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSupportItemsLiveData(androidx.lifecycle.LiveData<java.util.List<com.qualevik.glide.person.presentation.customview.list.LinkCardListItem>> VmSupportItemsLiveData, int fieldId) {
        // Only a whole-object change, BR._all, counts. For this LiveData that sets bit 0x1, so the
        // next pass rereads only the support list.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContactItemsLiveData(androidx.lifecycle.LiveData<java.util.List<com.qualevik.glide.person.presentation.customview.list.LinkCardListItem>> VmContactItemsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSettingsDisplay(com.qualevik.glide.person.databinding.ContentSettingsDisplayBinding IncludeSettingsDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSettingsProfile(com.qualevik.glide.person.databinding.ContentSettingsProfileBinding IncludeSettingsProfile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPrivacyItemsLiveData(androidx.lifecycle.LiveData<java.util.List<com.qualevik.glide.person.presentation.customview.list.SwitchCardListItem>> VmPrivacyItemsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated sets fresh bits and is handled by the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmVersionCode = null;
        com.qualevik.glide.person.presentation.screens.home.settings.SettingsViewModel vm = mVm;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxClVmSettingPrivacyTitleAndroidStringMenuTitlePrivacy = null;
        java.util.List<com.qualevik.glide.person.presentation.customview.list.LinkCardListItem> vmSupportItemsLiveDataValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.qualevik.glide.person.presentation.customview.list.LinkCardListItem>> vmSupportItemsLiveData = null;
        java.util.List<com.qualevik.glide.person.presentation.customview.list.LinkCardListItem> vmContactItemsLiveDataValue = null;
        java.util.List<com.qualevik.glide.person.presentation.customview.list.SwitchCardListItem> vmPrivacyItemsLiveDataValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.qualevik.glide.person.presentation.customview.list.SwitchCardListItem>> vmPrivacyItemsLiveData = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxClVmSettingsContactTitleAndroidStringMenuTitleContactUs = null;
        androidx.lifecycle.LiveData<java.util.List<com.qualevik.glide.person.presentation.customview.list.LinkCardListItem>> vmContactItemsLiveData = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxClVmSettingsSupportTitleAndroidStringMenuTitleSupport = null;
        com.qualevik.glide.person.presentation.screens.home.account.ProfileSettingsViewModel vmProfileSettingsViewModel = null;

        // 0x73 joins the three LiveData bits, the view-model bit and the full-refresh bit. Bits
        // 0x4 and 0x8, from the included layouts, select no block here, and those layouts are
        // updated through executeBindingsOn at the end.
        if ((dirtyFlags & 0x73L) != 0) {


            // Worked case: if only the support LiveData fired, the flags are 0x1. Then 0x1 & 0x61
            // is nonzero but 0x1 & 0x62 and 0x1 & 0x70 are zero, so only the support list is read
            // again.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.supportItemsLiveData
                        vmSupportItemsLiveData = vm.getSupportItemsLiveData();
                    }
                    // Re-registering on each pass moves the observer onto whatever LiveData the
                    // current view model returns, so later emissions come back as local field 0.
                    updateLiveDataRegistration(0, vmSupportItemsLiveData);


                    if (vmSupportItemsLiveData != null) {
                        // read vm.supportItemsLiveData.getValue()
                        vmSupportItemsLiveDataValue = vmSupportItemsLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.contactItemsLiveData
                        vmContactItemsLiveData = vm.getContactItemsLiveData();
                    }
                    updateLiveDataRegistration(1, vmContactItemsLiveData);


                    if (vmContactItemsLiveData != null) {
                        // read vm.contactItemsLiveData.getValue()
                        vmContactItemsLiveDataValue = vmContactItemsLiveData.getValue();
                    }
            }
            // The profile view model is not observable here. It is reread only when the view model
            // is replaced or after a full invalidation.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (vm != null) {
                        // read vm.profileSettingsViewModel
                        vmProfileSettingsViewModel = vm.getProfileSettingsViewModel();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.privacyItemsLiveData
                        vmPrivacyItemsLiveData = vm.getPrivacyItemsLiveData();
                    }
                    updateLiveDataRegistration(4, vmPrivacyItemsLiveData);


                    if (vmPrivacyItemsLiveData != null) {
                        // read vm.privacyItemsLiveData.getValue()
                        vmPrivacyItemsLiveDataValue = vmPrivacyItemsLiveData.getValue();
                    }
            }
        }
        // Titles come from string resources and the version label from a fixed literal. They are
        // set only on a full invalidation, because no view-model bit feeds them.
        if ((dirtyFlags & 0x40L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxClVmSettingPrivacyTitleAndroidStringMenuTitlePrivacy = clSettingPrivacy.getResources().getString(R.string.menu_title_privacy);
                androidxDatabindingViewDataBindingSafeUnboxClVmSettingsContactTitleAndroidStringMenuTitleContactUs = clSettingsContact.getResources().getString(R.string.menu_title_contact_us);
                androidxDatabindingViewDataBindingSafeUnboxClVmSettingsSupportTitleAndroidStringMenuTitleSupport = clSettingsSupport.getResources().getString(R.string.menu_title_support);
            vmVersionCode = "v1.5.3.7";
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.clSettingPrivacy.setTitle(androidxDatabindingViewDataBindingSafeUnboxClVmSettingPrivacyTitleAndroidStringMenuTitlePrivacy);
            this.clSettingsContact.setTitle(androidxDatabindingViewDataBindingSafeUnboxClVmSettingsContactTitleAndroidStringMenuTitleContactUs);
            this.clSettingsSupport.setTitle(androidxDatabindingViewDataBindingSafeUnboxClVmSettingsSupportTitleAndroidStringMenuTitleSupport);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSettingsAppVersion, vmVersionCode);
        }
        // A null view model or a LiveData with no value yet passes null to setItemList.
        if ((dirtyFlags & 0x70L) != 0) {
            this.clSettingPrivacy.setItemList(vmPrivacyItemsLiveDataValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.clSettingsContact.setItemList(vmContactItemsLiveDataValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.clSettingsSupport.setItemList(vmSupportItemsLiveDataValue);
        }
        // The display layout takes the settings view model itself, while the profile layout takes
        // the nested profile view model.
        if ((dirtyFlags & 0x60L) != 0) {
            this.includeSettingsDisplay.setVm(vm);
            this.includeSettingsProfile.setVm(vmProfileSettingsViewModel);
        }
        // The children run after their view models are set, so their update already sees this
        // pass's values.
        executeBindingsOn(includeSettingsProfile);
        executeBindingsOn(includeSettingsDisplay);
    }
    /**
     * Starting with every bit set, the field marks everything dirty until the constructor's
     * invalidateAll narrows it to the full-refresh bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.supportItemsLiveData
        flag 1 (0x2L): vm.contactItemsLiveData
        flag 2 (0x4L): includeSettingsDisplay
        flag 3 (0x8L): includeSettingsProfile
        flag 4 (0x10L): vm.privacyItemsLiveData
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
