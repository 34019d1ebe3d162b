/*
 * Exposes the views of fragment_browse_passes as final fields: a CardView, a SearchView with a
 * plain overlay View, a SwipeRefreshLayout, a RecyclerView, a message TextView and the binding of
 * an included search layout. It also holds one bindable BrowsePassesViewModel, which a subclass
 * writes through setVm and getVm reads back. Static inflate and bind overloads obtain the binding
 * for that layout. Each default-component version forwards to a deprecated one that takes the
 * component as Object.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesViewModel;

public abstract class FragmentBrowsePassesBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBrowsePasses;

  /**
   * This is the binding of an included layout rather than a view; its own views are reached
   * through this field's members.
   */
  @NonNull
  public final ContentSearchLocationsBinding includeSearchPassesDialog;

  @NonNull
  public final RecyclerView rvPasses;

  @NonNull
  public final SwipeRefreshLayout srlList;

  @NonNull
  public final SearchView svBrowsePassesSearch;

  @NonNull
  public final TextView tvBrosePassesMessage;

  /**
   * Typed as a plain View, so only generic View calls such as visibility or click listeners are
   * available without a cast.
   */
  @NonNull
  public final View viewBrowsePassesSearchOverlay;

  @Bindable
  protected BrowsePassesViewModel mVm;

  /**
   * Parameters follow alphabetical field order, so a subclass must pass the views in that order,
   * not in layout order.
   */
  protected FragmentBrowsePassesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBrowsePasses, ContentSearchLocationsBinding includeSearchPassesDialog,
      RecyclerView rvPasses, SwipeRefreshLayout srlList, SearchView svBrowsePassesSearch,
      TextView tvBrosePassesMessage, View viewBrowsePassesSearchOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBrowsePasses = cvBrowsePasses;
    this.includeSearchPassesDialog = includeSearchPassesDialog;
    this.rvPasses = rvPasses;
    this.srlList = srlList;
    this.svBrowsePassesSearch = svBrowsePassesSearch;
    this.tvBrosePassesMessage = tvBrosePassesMessage;
    this.viewBrowsePassesSearchOverlay = viewBrowsePassesSearchOverlay;
  }

  public abstract void setVm(@Nullable BrowsePassesViewModel vm);

  @Nullable
  public BrowsePassesViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentBrowsePassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentBrowsePassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<FragmentBrowsePassesBinding>inflateInternal(inflater, R.layout.fragment_browse_passes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrowsePassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentBrowsePassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so layout_ attributes on the layout's root are not applied.
    return ViewDataBinding.<FragmentBrowsePassesBinding>inflateInternal(inflater, R.layout.fragment_browse_passes, null, false, component);
  }

  public static FragmentBrowsePassesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentBrowsePassesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_browse_passes.
    return (FragmentBrowsePassesBinding)bind(component, view, R.layout.fragment_browse_passes);
  }
}
