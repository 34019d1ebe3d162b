/*
 * Abstract binding for the fragment_my_passes layout. It exposes a ComposeView, the passes
 * RecyclerView and a bindable vm field that a subclass fills through setVm. Every static inflate
 * and bind overload ends at that one layout id. The overloads without a component pass
 * DataBindingUtil's default component, so callers normally use the short forms.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesViewModel;

public abstract class FragmentMyPassesBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView contentMissingMyPassesCompose;

  @NonNull
  public final RecyclerView rvMyPasses;

  @Bindable
  protected MyPassesViewModel mVm;

  protected FragmentMyPassesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView contentMissingMyPassesCompose, RecyclerView rvMyPasses) {
    // _localFieldCount tells the parent how many observable slots to reserve for this layout's
    // bindings.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentMissingMyPassesCompose = contentMissingMyPassesCompose;
    this.rvMyPasses = rvMyPasses;
  }

  public abstract void setVm(@Nullable MyPassesViewModel vm);

  @Nullable
  public MyPassesViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMyPassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to it. attachToRoot
    // decides whether the new view is added to root or only uses root for its layout params.
    return ViewDataBinding.<FragmentMyPassesBinding>inflateInternal(inflater, R.layout.fragment_my_passes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the view is created detached and no parent layout
    // params are applied to its root.
    return ViewDataBinding.<FragmentMyPassesBinding>inflateInternal(inflater, R.layout.fragment_my_passes, null, false, component);
  }

  public static FragmentMyPassesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPassesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The cast assumes the view was inflated from
    // fragment_my_passes.
    return (FragmentMyPassesBinding)bind(component, view, R.layout.fragment_my_passes);
  }
}
