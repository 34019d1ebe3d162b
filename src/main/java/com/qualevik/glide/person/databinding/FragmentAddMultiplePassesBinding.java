/*
 * Abstract binding for the multiple-passes screen: it holds the screen's RecyclerView, an included
 * toolbar binding and an AddMultiplePassesViewModel. Every inflate and bind overload ends at the
 * fragment_add_multiple_passes layout; the overloads without a component use the default one from
 * DataBindingUtil. A subclass supplies setVm.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist.AddMultiplePassesViewModel;

public abstract class FragmentAddMultiplePassesBinding extends ViewDataBinding {
  @Bindable
  protected AddMultiplePassesViewModel mVm;

  public final RecyclerView rvPasses;

  public final ToolbarDefaultBinding toolbarInclude;

  protected FragmentAddMultiplePassesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPasses, ToolbarDefaultBinding toolbarInclude) {
    // The local field count is passed on unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPasses = rvPasses;
    this.toolbarInclude = toolbarInclude;
  }

  public abstract void setVm(@Nullable AddMultiplePassesViewModel vm);

  @Nullable
  public AddMultiplePassesViewModel getVm() {
    return mVm;
  }

  public static FragmentAddMultiplePassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddMultiplePassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as in LayoutInflater: if true, the inflated view is added to root.
    return ViewDataBinding.<FragmentAddMultiplePassesBinding>inflateInternal(inflater, R.layout.fragment_add_multiple_passes, root, attachToRoot, component);
  }

  public static FragmentAddMultiplePassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddMultiplePassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentAddMultiplePassesBinding>inflateInternal(inflater, R.layout.fragment_add_multiple_passes, null, false, component);
  }

  public static FragmentAddMultiplePassesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddMultiplePassesBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, so the view given must be the root of this
    // layout.
    return (FragmentAddMultiplePassesBinding)bind(component, view, R.layout.fragment_add_multiple_passes);
  }
}
