/*
 * Exposes the icon, message and title views of the view_banner layout. Instances come only from
 * the static inflate and bind overloads. These reach ViewDataBinding helpers that inflate or tag
 * the layout and let the binding mapper create the concrete subclass. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms
 * that take it as Object.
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
import com.qualevik.glide.person.R;

/**
 * Data binding base for view_banner; the instance comes from ViewBannerBindingImpl through the mapper.
 */
public abstract class ViewBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBannerIcon;

  @NonNull
  public final TextView tvBannerMessage;

  @NonNull
  public final TextView tvBannerTitle;

  /**
   * Stores the views in the order the subclass passes them, so this parameter order has to match
   * that call; the base class keeps the root.
   */
  protected ViewBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBannerIcon,
      TextView tvBannerMessage,
      TextView tvBannerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBannerIcon = ivBannerIcon;
    this.tvBannerMessage = tvBannerMessage;
    this.tvBannerTitle = tvBannerTitle;
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent lets the banner's root take layout params from it, and attachToRoot also adds the
    // banner.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the resource and, through the mapper, the subclass.
    return ViewDataBinding.<ViewBannerBinding>inflateInternal(inflater, R.layout.view_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent or attachment, so no container layout params apply.
    return ViewDataBinding.<ViewBannerBinding>inflateInternal(inflater, R.layout.view_banner, null, false, component);
  }

  public static ViewBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_banner.
    return (ViewBannerBinding)bind(component, view, R.layout.view_banner);
  }
}
