/*
 * Holds typed references to the title, the description and the update button of
 * activity_update_app. Its inflate and bind factories all pass R.layout.activity_update_app to
 * ViewDataBinding. The instance they return is an ActivityUpdateAppBindingImpl, which supplies the
 * views through the protected constructor. Nothing here sets text or listeners, so callers fill
 * the views themselves after getting the binding.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.qualevik.glide.person.R;

/**
 * Data binding for activity_update_app: the texts and the update button, no variables.
 */
public abstract class ActivityUpdateAppBinding extends ViewDataBinding {
  /**
   * No click listener is attached here, so the caller must wire the button.
   */
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextView tvUpdateDescription;

  @NonNull
  public final TextView tvUpdateTitle;

  /**
   * The argument order is button, description, title; the Impl passes the views in that order and
   * 0 as the field count, because nothing in this layout is observed.
   */
  protected ActivityUpdateAppBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnUpdate, TextView tvUpdateDescription, TextView tvUpdateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.tvUpdateDescription = tvUpdateDescription;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  /**
   * The three-argument form passes DataBindingUtil's current default component to the deprecated
   * overload.
   */
  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding made for that layout.
    return ViewDataBinding.<ActivityUpdateAppBinding>inflateInternal(inflater, R.layout.activity_update_app, root, attachToRoot, component);
  }

  /**
   * With no parent, the root is neither attached nor measured against one, so the caller places
   * it.
   */
  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateAppBinding>inflateInternal(inflater, R.layout.activity_update_app, null, false, component);
  }

  /**
   * The view passed in must be the root of an inflated activity_update_app tree.
   */
  public static ActivityUpdateAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpdateAppBinding)bind(component, view, R.layout.activity_update_app);
  }
}
