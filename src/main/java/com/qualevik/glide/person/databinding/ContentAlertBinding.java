/*
 * Gives typed access to the card, icon and description views of the content_alert layout, and
 * provides the static entry points that create or attach a binding for it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.content_alert, and both bind overloads end
 * in the base bind with the same layout id. Callers therefore never construct the class directly;
 * the layout id decides which concrete binding is built.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.qualevik.glide.person.R;

/**
 * Data binding base for content_alert; the instance comes from ContentAlertBindingImpl through the mapper.
 */
public abstract class ContentAlertBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped views and never reassigned; the annotation
   * promises callers a non-null view, so a subclass must pass real views.
   */
  @NonNull
  public final CardView alertRoot;

  @NonNull
  public final ImageView ivAlertIcon;

  @NonNull
  public final TextView tvAlertDescription;

  /**
   * _localFieldCount is the number of observable local fields the base class tracks for change
   * listeners, and it is handed straight to ViewDataBinding with the root view.
   */
  protected ContentAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView alertRoot,
      ImageView ivAlertIcon,
      TextView tvAlertDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertRoot = alertRoot;
    this.ivAlertIcon = ivAlertIcon;
    this.tvAlertDescription = tvAlertDescription;
  }

  /**
   * Uses the default component registered with DataBindingUtil; with attachToRoot true,
   * LayoutInflater adds the new view to root at once, so pass false when a RecyclerView or
   * fragment adds it later.
   */
  @NonNull
  public static ContentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ContentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what ties the result to content_alert; the type argument only holds because
    // that id maps to a ContentAlertBinding.
    return ViewDataBinding.<ContentAlertBinding>inflateInternal(inflater, R.layout.content_alert, root, attachToRoot, component);
  }

  @NonNull
  public static ContentAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater ignores the layout parameters on the layout's root, so the
    // caller must supply them when adding the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ContentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentAlertBinding>inflateInternal(inflater, R.layout.content_alert, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from content_alert; view must be that layout's
   * root, since the result is cast to this type.
   */
  public static ContentAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ContentAlertBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentAlertBinding)bind(component, view, R.layout.content_alert);
  }
}
