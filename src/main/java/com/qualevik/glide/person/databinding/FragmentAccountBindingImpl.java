/*
 * Binds the account screen layout: it maps the root ConstraintLayout, a RecyclerView, a delete
 * Button and an included profile-settings binding into fields, then passes the AccountViewModel's
 * profileSettingsViewModel down to that included binding. Setters and change callbacks only record
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears
 * those bits and pushes values down. Lifecycle owner and invalidation are also passed on to the
 * included binding.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevik.glide.person.R;

public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four view slots in all: slot 0, the root, contains the content_edit_settings_profile
        // include, whose binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"content_edit_settings_profile"},
            new int[] {1},
            new int[] {R.layout.content_edit_settings_profile});
        // Views with ids but no expressions get fixed slots, 2 for the list and 3 for the button;
        // mapBindings fills the array using these and sIncludes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvItems, 2);
        sViewsWithIds.put(R.id.btDeleteAccount, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the included binding, which is
        // why onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (com.qualevik.glide.person.databinding.ContentEditSettingsProfileBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        setContainedBinding(this.includeSettingsProfile);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so the view no longer carries the layout marker used while
        // mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4, so the first executeBindings passes the
        // 0x6 mask and reads vm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes the 0x6 mask tested in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        includeSettingsProfile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSettingsProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "vm" variable
        if (3 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.home.account.AccountViewModel) variable);
        }
        else {
            // Any other id is unknown to this layout, so false tells the caller the value was not
            // applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.account.AccountViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x2 marks vm as changed; notifyPropertyChanged(3) then tells observers of this
            // binding that its vm property changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSettingsProfile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSettingsProfile((com.qualevik.glide.person.databinding.ContentEditSettingsProfileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSettingsProfile(com.qualevik.glide.person.databinding.ContentEditSettingsProfileBinding IncludeSettingsProfile, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is outside the 0x6 mask, so a change inside the included binding
                    // skips the setVm step and only reaches executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes made during binding set fresh bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualevik.glide.person.presentation.screens.home.account.AccountViewModel vm = mVm;
        com.qualevik.glide.person.presentation.screens.home.account.ProfileSettingsViewModel vmProfileSettingsViewModel = null;

        // Example: after setVm only, dirtyFlags is 0x2 and 0x2 & 0x6 = 0x2, so the nested view
        // model is read; with only 0x1 set the result is 0 and this is skipped. A null vm leaves
        // the nested value null, and the include then receives null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (vm != null) {
                    // read vm.profileSettingsViewModel
                    vmProfileSettingsViewModel = vm.getProfileSettingsViewModel();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.includeSettingsProfile.setVm(vmProfileSettingsViewModel);
        }
        // Runs the included binding's pending work on every pass, whichever bits were set.
        executeBindingsOn(includeSettingsProfile);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeSettingsProfile
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
