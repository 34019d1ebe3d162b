/*
 * Keeps the notification list in step with two LiveData values on the view model and routes
 * swipe-to-refresh to it. Bits in mDirtyFlags mean: 0x1 state changed, 0x2 isEmpty changed, 0x4 vm
 * changed, 0x8 everything invalid. executeBindings tests each output against a mask of the bits it
 * depends on, so a single LiveData update touches only its own views. Observer slot 0 holds
 * vm.state and slot 1 holds vm.isEmpty. A reusable listener object forwards refresh gestures to
 * the current vm.
 */
package com.qualevik.glide.person.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualevik.glide.person.R;

public class FragmentNotificationListBindingImpl extends FragmentNotificationListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView has an id entry, at slot 3. Slots 0 to 2 (root, swipe layout, text
        // view) are filled by mapBindings without one.
        sViewsWithIds.put(R.id.rvNotifications, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Cached across rebinds, so a vm change only retargets this one listener instead of allocating
     * a new one.
     */
    @Nullable
    private FragmentNotificationListBindingImpl.OnRefreshListenerImpl mVmOnRefreshAndroidXSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener;

    public FragmentNotificationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for vm.state and 1 for vm.isEmpty.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.srlList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8L is part of every mask in executeBindings, so a full invalidate refreshes
                // all outputs.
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
        if (3 == variableId) {
            setVm((com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in the 0xd, 0xc and 0xe masks, because every output depends on which vm is
            // bound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmState((androidx.lifecycle.LiveData<com.lantaren.lib.core.presentation.viewmodel.ScreenState<com.lantaren.lib.core.presentation.viewmodel.SimpleState<kotlin.Unit>>>) object, fieldId);
            case 1 :
                // Slot 1 carries vm.isEmpty and sets bit 0x2, which only the 0xe mask tests.
                return onChangeVmIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmState(androidx.lifecycle.LiveData<com.lantaren.lib.core.presentation.viewmodel.ScreenState<com.lantaren.lib.core.presentation.viewmodel.SimpleState<kotlin.Unit>>> VmState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Taking and clearing the word under the lock lets updates that arrive mid-run queue
            // another pass.
            mDirtyFlags = 0;
        }
        int vmIsEmptyViewVISIBLEViewGONE = 0;
        com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListViewModel vm = mVm;
        com.lantaren.lib.core.presentation.viewmodel.ScreenState<com.lantaren.lib.core.presentation.viewmodel.SimpleState<kotlin.Unit>> vmStateGetValue = null;
        java.lang.Boolean vmIsEmptyGetValue = null;
        androidx.lifecycle.LiveData<com.lantaren.lib.core.presentation.viewmodel.ScreenState<com.lantaren.lib.core.presentation.viewmodel.SimpleState<kotlin.Unit>>> vmState = null;
        OnRefreshListenerImpl vmOnRefreshAndroidXSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsEmpty = null;
        boolean androidDataBindingViewDataBindingSafeUnboxVmIsEmptyGetValue = false;

        // 0xf covers the four change bits. With none of them set, nothing is read and the checks
        // below write nothing.
        if (((dirtyFlags & 0xfL) != 0)) {


            // 0xd is state, vm and full. An isEmpty-only update (0x2) gives 0x2 & 0xd = 0, so the
            // state is not read again.
            if (((dirtyFlags & 0xdL) != 0)) {



                    if (vm != null) {
                        // read vm.state
                        vmState = vm.getState();
                    }
                    updateLiveDataRegistration(0, vmState);


                    if (vmState != null) {
                        // read vm.state.getValue()
                        vmStateGetValue = vmState.getValue();
                    }
            }
            // The refresh listener depends only on which vm is bound (0x4) or on a full invalidate
            // (0x8), never on LiveData values.
            if (((dirtyFlags & 0xcL) != 0)) {

                    // When vm is null the local listener stays null, so the swipe layout is left
                    // with no refresh listener.
                    if (vm != null) {
                        // read (vm::getNotifications)::toswiperefreshlayoutonrefreshlistener
                        vmOnRefreshAndroidXSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = (((mVmOnRefreshAndroidXSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener == null) ? (mVmOnRefreshAndroidXSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = new OnRefreshListenerImpl()) : mVmOnRefreshAndroidXSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener).setValue(vm));
                    }
            }
            if (((dirtyFlags & 0xeL) != 0)) {



                    if (vm != null) {
                        // read vm.isEmpty
                        vmIsEmpty = vm.isEmpty();
                    }
                    // This runs even when vmIsEmpty is null, keeping slot 1 aligned with the
                    // current vm.
                    updateLiveDataRegistration(1, vmIsEmpty);


                    if (vmIsEmpty != null) {
                        // read vm.isEmpty.getValue()
                        vmIsEmptyGetValue = vmIsEmpty.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isEmpty.getValue())
                    androidDataBindingViewDataBindingSafeUnboxVmIsEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEmptyGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidDataBindingViewDataBindingSafeUnboxVmIsEmptyGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }



                        // ViewDataBinding.safeUnbox turns a null Boolean into false. A missing vm
                        // or an unset isEmpty therefore hides the text view with GONE, and only
                        // true shows it.
                        vmIsEmptyViewVISIBLEViewGONE = ((androidDataBindingViewDataBindingSafeUnboxVmIsEmptyGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: an isEmpty update sets 0x2, and 0x2 & 0xe = 0x2, so only this visibility is
            // rewritten.
            this.mboundView2.setVisibility(vmIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.srlList.setOnRefreshListener(vmOnRefreshAndroidXSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives the unwrapped state, which is null when there is no vm or no value yet.
            com.qualevik.glide.person.AllDataBindigsKt.setScreenState(this.srlList, vmStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Listener that calls getNotifications on the vm it holds when the user pulls to refresh.
     * executeBindings reuses one instance and calls setValue to point it at each new vm.
     */
    public static class OnRefreshListenerImpl implements SwipeRefreshLayout.OnRefreshListener {
        private com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListViewModel value;
        @Override
        public void onRefresh() {
            // The listener is installed only after setValue was given a non-null vm, so value is
            // set whenever this runs.
            this.value.getNotifications();
        }
        public OnRefreshListenerImpl setValue(com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListViewModel value) {
            this.value = value;
            // Returning null for a null vm lets the caller install or clear the listener in a
            // single expression.
            return value == null ? null : this;
        }
    }
}
