/*
 * Concrete binding for content_previous_principal_passes that turns credentialType and
 * visibilityState into the header text and the list's visibility. Each setter stores its value,
 * sets its own dirty bit, notifies property listeners and requests a rebind. The binding pass then
 * snapshots and clears the bits under a lock and recomputes both outputs from the stored fields.
 * Any set bit among the three (credentialType 0x1, visibilityState 0x2, full invalidation 0x4)
 * recomputes both the header and the list, since both depend on visibilityState.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;

/**
 * content_previous_principal_passes: the header reads "view" or "hide" previous passes from the
 * credential type's option info (or the default string) by visibilityState, which also shows or
 * hides the previous credentials list.
 */
public class ContentPreviousPrincipalPassesBindingImpl extends ContentPreviousPrincipalPassesBinding {

    /**
     * No included layouts and no id-only views, so the three views are located through their
     * layout tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ContentPreviousPrincipalPassesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 3 slots: index 0 is the root LinearLayout, 1 the header and 2 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContentPreviousPrincipalPassesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header and list are passed to the base constructor in the order it declares them,
        // and 0 local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clearing the tags the layout used to locate these views leaves the view tags free for
        // other code.
        this.header.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvPreviousCredentials.setTag(null);
        setRootTag(root);
        // Forces a first pass so the header gets its default text and the list starts hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit, which the 0x7 mask in executeBindings still treats as
                // dirty.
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
        // Dispatches by BR id; any other id returns false, so a caller can tell the variable does
        // not exist here.
        boolean variableSet = true;
        if (com.qualevik.glide.person.BR.credentialType == variableId) {
            setCredentialType((com.qualevik.glide.person.domain.passes.model.CredentialType) variable);
        }
        else if (com.qualevik.glide.person.BR.visibilityState == variableId) {
            setVisibilityState((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCredentialType(@Nullable com.qualevik.glide.person.domain.passes.model.CredentialType CredentialType) {
        // Stores before flagging, so a pass that starts after the bit is set always reads the new
        // value.
        this.mCredentialType = CredentialType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners observing this binding as an Observable react to the credentialType
        // change.
        notifyPropertyChanged(com.qualevik.glide.person.BR.credentialType);
        super.requestRebind();
    }

    @Override
    public void setVisibilityState(@Nullable java.lang.Boolean VisibilityState) {
        // A null argument is allowed and later binds exactly like false.
        this.mVisibilityState = VisibilityState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the visibilityState property before the rebind is scheduled.
        notifyPropertyChanged(com.qualevik.glide.person.BR.visibilityState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed for internal changes, so mutating a CredentialType in place
        // does not rebind; calling the setter again does.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a setter that runs during the pass
        // sets a fresh bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once so both outputs come from the same pair of values.
        com.qualevik.glide.person.domain.passes.model.CredentialType credentialType = mCredentialType;
        java.lang.Boolean visibilityState = mVisibilityState;
        com.qualevik.glide.person.domain.passes.model.OptionInfo credentialTypeOptionInfo = null;
        java.lang.String credentialTypeOptionInfoHidePreviousPassesButtonText = null;
        java.lang.String credentialTypeOptionInfoViewPreviousPassesButtonText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVisibilityState = false;
        java.lang.String visibilityStateHideTextViewText = null;
        int visibilityStateViewVISIBLEViewGONE = 0;

        // Example: visibilityState TRUE with a null hide text shows the
        // fragment_principal_pass_hide_previous string and makes the list VISIBLE, while
        // visibilityState null unboxes to false, shows the view text or its default, and sets the
        // list GONE.
        if ((dirtyFlags & 0x7L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(visibilityState)
                androidxDatabindingViewDataBindingSafeUnboxVisibilityState = androidx.databinding.ViewDataBinding.safeUnbox(visibilityState);
                // A null credentialType leaves both texts null, so the string resources are used.
                if (credentialType != null) {
                    // read credentialType.optionInfo
                    credentialTypeOptionInfo = credentialType.getOptionInfo();
                }
                if (credentialTypeOptionInfo != null) {
                    // read credentialType.optionInfo.hidePreviousPassesButtonText
                    credentialTypeOptionInfoHidePreviousPassesButtonText = credentialTypeOptionInfo.getHidePreviousPassesButtonText();
                    // read credentialType.optionInfo.viewPreviousPassesButtonText
                    credentialTypeOptionInfoViewPreviousPassesButtonText = credentialTypeOptionInfo.getViewPreviousPassesButtonText();
                }

                // read visibilityState ? (hidePreviousPassesButtonText ?? @string/fragment_principal_pass_hide_previous) : (viewPreviousPassesButtonText ?? @string/fragment_principal_pass_view_previous)
                visibilityStateHideTextViewText = ((androidxDatabindingViewDataBindingSafeUnboxVisibilityState) ? (((credentialTypeOptionInfoHidePreviousPassesButtonText) != (null)) ? (credentialTypeOptionInfoHidePreviousPassesButtonText) : (header.getResources().getString(R.string.fragment_principal_pass_hide_previous))) : (((credentialTypeOptionInfoViewPreviousPassesButtonText) != (null)) ? (credentialTypeOptionInfoViewPreviousPassesButtonText) : (header.getResources().getString(R.string.fragment_principal_pass_view_previous))));
                // read visibilityState ? View.VISIBLE : View.GONE
                visibilityStateViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVisibilityState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, visibilityStateHideTextViewText);
            // GONE also removes the list from layout, so the header moves into its space.
            this.rvPreviousCredentials.setVisibility(visibilityStateViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): credentialType
        flag 1 (0x2L): visibilityState
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
