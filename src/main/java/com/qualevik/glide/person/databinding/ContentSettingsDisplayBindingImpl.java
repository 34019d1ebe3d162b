/*
 * Concrete binding for content_settings_display that finds its five child views by ID and keeps a
 * dirty-flag word under the object's lock. The static table maps each view ID to a slot in the
 * array that mapBindings fills, and the private constructor passes those slots to the abstract
 * parent. Its rebind pass clears the flags and writes nothing to the views, and setVm only stores
 * the view model.
 */
package com.qualevik.glide.person.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevik.glide.person.R;

public class ContentSettingsDisplayBindingImpl extends ContentSettingsDisplayBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indices read in the private constructor: slot 1 is the
        // category text, 2 the button group, 3 to 5 the three theme buttons, and slot 0 is kept
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSettingDisplayCategory, 1);
        sViewsWithIds.put(R.id.sgSettingsDisplayTheme, 2);
        sViewsWithIds.put(R.id.sbSettingsDisplayThemeSystem, 3);
        sViewsWithIds.put(R.id.sbSettingsDisplayThemeLight, 4);
        sViewsWithIds.put(R.id.sbSettingsDisplayThemeDark, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentSettingsDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContentSettingsDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.addisonelliott.segmentedbutton.SegmentedButton) bindings[5]
            , (com.addisonelliott.segmentedbutton.SegmentedButton) bindings[4]
            , (com.addisonelliott.segmentedbutton.SegmentedButton) bindings[3]
            , (com.addisonelliott.segmentedbutton.SegmentedButtonGroup) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier flags are replaced by this single bit
                // before a rebind is requested.
                mDirtyFlags = 0x2L;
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
            setVm((com.qualevik.glide.person.presentation.screens.home.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.settings.SettingsViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every flag under the lock, so hasPendingBindings reports false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
