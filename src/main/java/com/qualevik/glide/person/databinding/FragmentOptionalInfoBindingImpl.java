/*
 * Maps the layout's nine views and keeps them in step with the view model's infoData LiveData.
 * setVm, invalidateAll and LiveData change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later swaps the flags out under the lock and applies them. It reads the
 * current OptionalInfoData and shows or hides the description and instructions groups depending on
 * whether each text is null. It also renders both texts as markdown and hands the LiveData object
 * itself to the pass view.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;

public class FragmentOptionalInfoBindingImpl extends FragmentOptionalInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts here. cardView is found by its id and stored at slot 8 of the
        // bindings array, while the other slots come from the layout's binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.qualevik.glide.person.presentation.customview.glide.DividerView mboundView2;
    @NonNull
    private final com.qualevik.glide.person.presentation.customview.glide.DividerView mboundView5;

    public FragmentOptionalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a nine-entry array, slots 0 to 8, which the private
        // constructor casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOptionalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot: slot 0 watches vm.infoData, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.qualevik.glide.person.presentation.customview.glide.GlideItemView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views. setRootTag
        // then ties the root view to this binding so it can be looked up from the root.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.qualevik.glide.person.presentation.customview.glide.DividerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.qualevik.glide.person.presentation.customview.glide.DividerView) bindings[5];
        this.mboundView5.setTag(null);
        this.passView.setTag(null);
        this.tvDescription.setTag(null);
        this.tvDescriptionLabel.setTag(null);
        this.tvInstructions.setTag(null);
        this.tvInstructionsLabel.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the first pass sets every view even before a view model
        // arrives. With no vm, every string is null and every group is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag bits are 0x1 for an infoData change, 0x2 for a replaced vm and 0x4 for a
                // full refresh. Assigning 0x4 instead of OR-ing is enough because 0x4 alone
                // already drives every update.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable id accepted. The same id is passed to notifyPropertyChanged in
        // setVm, and any other id returns false and changes nothing.
        if (3 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoViewModel Vm) {
        // The field is written before the flag is set, so the rebind requested next reads the new
        // view model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the infoData LiveData registered in executeBindings. Returning true
                // tells the base class the change matters and a rebind is requested.
                return onChangeVmInfoData((androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInfoData(androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData> VmInfoData, int fieldId) {
        // Only a whole-object change (BR._all), which is what a LiveData value change reports,
        // sets bit 0x1. Other field ids return false.
        if (fieldId == com.qualevik.glide.person.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoViewModel vm = mVm;
        java.lang.String vmInfoDataInstructions = null;
        androidx.lifecycle.MutableLiveData<com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData> vmInfoData = null;
        int vmInfoDataInstructionsViewVISIBLEViewGONE = 0;
        boolean vmInfoDataInstructionsNotNull = false;
        java.lang.String vmInfoDataDescription = null;
        int vmInfoDataDescriptionViewVISIBLEViewGONE = 0;
        boolean vmInfoDataDescriptionNotNull = false;
        com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData vmInfoDataValue;

        // Any of the three bits (mask 0x7) re-reads the whole chain from vm down to the two
        // strings, because infoData is the only data source.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.infoData
                    vmInfoData = vm.getInfoData();
                }
                // Runs on every pass, so a new vm moves the observer to its LiveData and a null vm
                // drops the observer on the old one.
                updateLiveDataRegistration(0, vmInfoData);


                if((dirtyFlags & 0x7L) != 0) {
                    if(vmInfoData != null) {
                        // read vm.infoData.getValue()
                        vmInfoDataValue = vmInfoData.getValue();
                    }
                    else {
                        vmInfoDataValue = null;
                    }


                    if((dirtyFlags & 0x7L) != 0) {
                        // A null OptionalInfoData leaves both strings null, which hides both
                        // groups below.
                        if(vmInfoDataValue != null) {
                            // read vm.infoData.getValue().instructions
                            vmInfoDataInstructions = vmInfoDataValue.getInstructions();
                            // read vm.infoData.getValue().description
                            vmInfoDataDescription = vmInfoDataValue.getDescription();
                        }


                        // read (vm.infoData.getValue().instructions) != (null)
                        vmInfoDataInstructionsNotNull = (vmInfoDataInstructions) != (null);
                        // read (vm.infoData.getValue().description) != (null)
                        vmInfoDataDescriptionNotNull = (vmInfoDataDescription) != (null);
                        if((dirtyFlags & 0x7L) != 0) {
                            if(vmInfoDataInstructionsNotNull) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                        if((dirtyFlags & 0x7L) != 0) {
                            if(vmInfoDataDescriptionNotNull) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }
                        // read (vm.infoData.getValue().instructions) != (null) ? View.VISIBLE : View.GONE
                        vmInfoDataInstructionsViewVISIBLEViewGONE = ((vmInfoDataInstructionsNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read (vm.infoData.getValue().description) != (null) ? View.VISIBLE : View.GONE
                        vmInfoDataDescriptionViewVISIBLEViewGONE = ((vmInfoDataDescriptionNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // Divider mboundView2 shares the description visibility and mboundView5 the
                // instructions visibility, so each divider hides with its text.
                this.mboundView2.setVisibility(vmInfoDataDescriptionViewVISIBLEViewGONE);
                this.mboundView5.setVisibility(vmInfoDataInstructionsViewVISIBLEViewGONE);
                // Receives the LiveData object rather than its value. It is null when no vm is
                // set.
                com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoDataKt.setOptionInfo(this.passView, vmInfoData);
                this.tvDescription.setVisibility(vmInfoDataDescriptionViewVISIBLEViewGONE);
                // The markdown text is set even when it is null and the view is GONE.
                com.qualevik.glide.person.utils.MarkdownKt.setMarkdown(this.tvDescription, vmInfoDataDescription, null);
                this.tvDescriptionLabel.setVisibility(vmInfoDataDescriptionViewVISIBLEViewGONE);
                this.tvInstructions.setVisibility(vmInfoDataInstructionsViewVISIBLEViewGONE);
                com.qualevik.glide.person.utils.MarkdownKt.setMarkdown(this.tvInstructions, vmInfoDataInstructions, null);
                this.tvInstructionsLabel.setVisibility(vmInfoDataInstructionsViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
