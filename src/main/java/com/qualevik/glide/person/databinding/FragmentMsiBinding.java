/*
 * Binding for fragment_msi that exposes no views, only the MsiViewModel held in mVm. Callers
 * create it through the static inflate or bind factories, which pass the layout id to
 * ViewDataBinding and cast the result. The model is then handed over through setVm, which the
 * subclass implements. getVm returns the model last stored, or null before any call.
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

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.home.msi.MsiViewModel;

public abstract class FragmentMsiBinding extends ViewDataBinding {
  @Bindable
  protected MsiViewModel mVm;

  protected FragmentMsiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MsiViewModel vm);

  @Nullable
  public MsiViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent. root may be null when it is false.
    return ViewDataBinding.<FragmentMsiBinding>inflateInternal(inflater, R.layout.fragment_msi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMsiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return the view detached and without parent layout parameters.
    return ViewDataBinding.<FragmentMsiBinding>inflateInternal(inflater, R.layout.fragment_msi, null, false, component);
  }

  public static FragmentMsiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMsiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_msi.
    return (FragmentMsiBinding)bind(component, view, R.layout.fragment_msi);
  }
}
