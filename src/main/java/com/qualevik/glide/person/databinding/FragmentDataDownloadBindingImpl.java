/*
 * Connects a data-download view model to a layout with a button and two text views. In the
 * constructor a single click callback is built with this binding as its listener, and clicks
 * arrive in _internalCallbackOnClick. That method reads mVm at click time and calls requestData
 * only when it is non-null. executeBindings acts only on the invalidateAll bit and installs the
 * callback on the button. setVm sets a different bit, so a view model change does not reinstall
 * the callback. Later clicks still reach the new view model because mVm is read on each click.
 */
package com.qualevik.glide.person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;

public class FragmentDataDownloadBindingImpl extends FragmentDataDownloadBinding implements com.qualevik.glide.person.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 2);
        // The text views are located by id in slots 2 and 3; the button sits in slot 1 through its
        // binding tag.
        sViewsWithIds.put(R.id.textView4, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mClickCallback;

    public FragmentDataDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: root, button and two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDataDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields: no LiveData in the view model is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new com.qualevik.glide.person.generated.callback.OnClickListener(this, 1);
        // Comes after the callback is created, so the pass this requests has a listener to
        // install.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 3: vm
        if (3 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is never tested in executeBindings, so changing the view model triggers a pass
            // that applies nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadViewModel vm = mVm;
        // Only the invalidateAll bit (0x2) installs the button's click handler.
        if ((dirtyFlags & 0x2L) != 0) {

            // The same callback instance is passed on each invalidateAll; it does not hold the
            // view model itself.
            com.qualevik.glide.person.AllDataBindigsKt.setOnSingleClickListener(this.button, mClickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // With a null view model the click is ignored. sourceId is not checked because this
        // binding creates only one callback, with id 1.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.requestData();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
