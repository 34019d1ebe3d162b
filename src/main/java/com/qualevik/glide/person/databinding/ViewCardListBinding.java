/*
 * Exposes the list and title views of view_card_list and the static entry points that produce a
 * binding for it. Every inflate overload ends in inflateInternal with the view_card_list layout
 * id, and bind hands an existing view to the library, which builds the concrete binding. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.qualevik.glide.person.R;

/**
 * Data binding base for view_card_list; the instance comes from ViewCardListBindingImpl through the mapper.
 */
public abstract class ViewCardListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvViewCardList;

  @NonNull
  public final TextView tvViewCardListTitle;

  /**
   * Subclasses pass in the two views already found in the layout; both fields are set once here
   * and never change.
   */
  protected ViewCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvViewCardList,
      TextView tvViewCardListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvViewCardList = rvViewCardList;
    this.tvViewCardListTitle = tvViewCardListTitle;
  }

  @NonNull
  public static ViewCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflated layout take its layout parameters from that parent even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCardListBinding>inflateInternal(inflater, R.layout.view_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from a container, and nothing is
    // attached.
    return ViewDataBinding.<ViewCardListBinding>inflateInternal(inflater, R.layout.view_card_list, null, false, component);
  }

  public static ViewCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding chosen by the layout id, so the result is cast down to
    // this type.
    return (ViewCardListBinding)bind(component, view, R.layout.view_card_list);
  }
}
