/*
 * Exposes the card root, icon and description views of the view_alert layout. Instances come only
 * from the static inflate and bind overloads. These reach ViewDataBinding helpers that inflate or
 * tag the layout and have the binding mapper create the concrete subclass. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() before delegating to the deprecated
 * forms that take it as Object.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.qualevik.glide.person.R;

/**
 * Data binding base for view_alert; the instance comes from ViewAlertBindingImpl through the mapper.
 */
public abstract class ViewAlertBinding extends ViewDataBinding {
  /**
   * alertRoot is slot 0, the layout root itself, the same view getRoot() returns.
   */
  @NonNull
  public final MaterialCardView alertRoot;

  @NonNull
  public final ImageView ivAlertIcon;

  @NonNull
  public final TextView tvAlertDescription;

  /**
   * Keeps the three views from the subclass in final fields, so they never change for this
   * binding.
   */
  protected ViewAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView alertRoot,
      ImageView ivAlertIcon,
      TextView tvAlertDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertRoot = alertRoot;
    this.ivAlertIcon = ivAlertIcon;
    this.tvAlertDescription = tvAlertDescription;
  }

  @NonNull
  public static ViewAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the alert's root layout params resolve against it; attachToRoot decides
    // whether the alert is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.view_alert chooses the resource and, via the mapper, the subclass.
    return ViewDataBinding.<ViewAlertBinding>inflateInternal(inflater, R.layout.view_alert, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so no container layout params apply.
    return ViewDataBinding.<ViewAlertBinding>inflateInternal(inflater, R.layout.view_alert, null, false, component);
  }

  public static ViewAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_alert.
    return (ViewAlertBinding)bind(component, view, R.layout.view_alert);
  }
}
