/*
 * Declares the binding type for the content_search_locations layout and gives typed access to its
 * card container, search field, result list and message text. It has no variables, so callers
 * drive these views directly. Static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal with R.layout.content_search_locations, and bind overloads
 * attach a binding to an already inflated root. The overloads without a component fill in
 * DataBindingUtil's default component before delegating.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.qualevik.glide.person.R;

/**
 * Data binding base for content_search_locations; the instance comes from ContentSearchLocationsBindingImpl through the mapper.
 */
public abstract class ContentSearchLocationsBinding extends ViewDataBinding {
  /**
   * Card holding the search field; assigned once in the constructor.
   */
  @NonNull
  public final CardView cvSearchPassesContainer;

  /**
   * Result list; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rvSearchPasses;

  /**
   * AndroidX SearchView rather than the framework one, so listeners must use the AndroidX types.
   */
  @NonNull
  public final SearchView svSearchPassesSearch;

  /**
   * Message text view that callers fill and show themselves, since no binding expression drives
   * it.
   */
  @NonNull
  public final TextView tvSearchPassesMessage;

  /**
   * The concrete subclass supplies these views in the order declared here, whatever their
   * positions in its mapped array.
   */
  protected ContentSearchLocationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvSearchPassesContainer,
      RecyclerView rvSearchPasses,
      SearchView svSearchPassesSearch,
      TextView tvSearchPassesMessage) {
    // _localFieldCount is forwarded unchanged to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSearchPassesContainer = cvSearchPassesContainer;
    this.rvSearchPasses = rvSearchPasses;
    this.svSearchPassesSearch = svSearchPassesSearch;
    this.tvSearchPassesMessage = tvSearchPassesMessage;
  }

  @NonNull
  public static ContentSearchLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets a fragment or adapter add the view itself later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ContentSearchLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must be content_search_locations for the result to be this type.
    return ViewDataBinding.<ContentSearchLocationsBinding>inflateInternal(inflater, R.layout.content_search_locations, root, attachToRoot, component);
  }

  @NonNull
  public static ContentSearchLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ContentSearchLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentSearchLocationsBinding>inflateInternal(inflater, R.layout.content_search_locations, null, false, component);
  }

  public static ContentSearchLocationsBinding bind(@NonNull View view) {
    // view must be this layout's root, because the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ContentSearchLocationsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentSearchLocationsBinding)bind(component, view, R.layout.content_search_locations);
  }
}
