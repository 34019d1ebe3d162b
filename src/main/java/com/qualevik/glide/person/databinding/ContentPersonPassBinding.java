/*
 * Declares the binding type for the content_person_pass layout, which exposes no child views and
 * no variables, so a binding only wraps the root. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.content_person_pass, and the bind overloads end in
 * the base bind with the same id. The overloads without a component fill in DataBindingUtil's
 * default component before delegating.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;

/**
 * Binding base type for the content_person_pass layout; it has no bound views or variables besides its root.
 */
public abstract class ContentPersonPassBinding extends ViewDataBinding {
  /**
   * Passes _localFieldCount through unchanged; the concrete subclass passes 0, since nothing in
   * the layout is observed.
   */
  protected ContentPersonPassBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the inflated view to root straight away; false only uses root for
   * layout parameters.
   */
  @NonNull
  public static ContentPersonPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPersonPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding that inflateInternal returns, so changing it would break
    // the cast to this type.
    return ViewDataBinding.<ContentPersonPassBinding>inflateInternal(inflater, R.layout.content_person_pass, root, attachToRoot, component);
  }

  @NonNull
  public static ContentPersonPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPersonPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view unattached and drops the root's
    // declared layout parameters.
    return ViewDataBinding.<ContentPersonPassBinding>inflateInternal(inflater, R.layout.content_person_pass, null, false, component);
  }

  /**
   * view must be the root of a content_person_pass layout, because the result is cast to this
   * type.
   */
  public static ContentPersonPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPersonPassBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContentPersonPassBinding)bind(component, view, R.layout.content_person_pass);
  }
}
