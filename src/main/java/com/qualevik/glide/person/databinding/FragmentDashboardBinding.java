/*
 * Gives typed access to the dashboard layout: a DividerView, a FrameLayout named
 * myLocationsFragment, a ContentLoadingProgressBar, and the RecyclerView of active digital passes,
 * plus the DashboardViewModel kept in mVm. Views are set once in the constructor. The model
 * changes only through the abstract setVm, which the concrete class uses to trigger a rebind. All
 * factories hand R.layout.fragment_dashboard to ViewDataBinding, and the two public overloads
 * without a component use DataBindingUtil's default one.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.customview.glide.DividerView;
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardViewModel;

/**
 * Data binding base for fragment_dashboard; the instance comes from FragmentDashboardBindingImpl through the mapper.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final DividerView dividerDashboard;

  @NonNull
  public final FrameLayout myLocationsFragment;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvActiveDigitalPasses;

  /**
   * Null until setVm is called; getVm returns whatever was set last.
   */
  @Bindable
  protected DashboardViewModel mVm;

  /**
   * Parameters follow the field declaration order, and the subclass must pass its views in that
   * same order.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DividerView dividerDashboard, FrameLayout myLocationsFragment, ContentLoadingProgressBar pbLoading,
      RecyclerView rvActiveDigitalPasses) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerDashboard = dividerDashboard;
    this.myLocationsFragment = myLocationsFragment;
    this.pbLoading = pbLoading;
    this.rvActiveDigitalPasses = rvActiveDigitalPasses;
  }

  /**
   * Implementations store vm and schedule a rebind so that bound views pick up the new model.
   */
  public abstract void setVm(@Nullable DashboardViewModel vm);

  @Nullable
  public DashboardViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether root receives the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot() to its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    // Wraps an existing view from fragment_dashboard without inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting a FragmentDashboardBinding subclass.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
