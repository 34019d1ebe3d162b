/*
 * Exposes the one ComposeView of fragment_add_new and gives static ways to get this binding,
 * either by inflating the layout or by binding a view inflated elsewhere. Each default-component
 * overload forwards to a deprecated overload that takes the component as Object and calls into
 * ViewDataBinding.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;

public abstract class FragmentAddNewBinding extends ViewDataBinding {
  /**
   * Compose host from the layout, and the only view this binding exposes.
   */
  public final ComposeView addNewCompose;

  protected FragmentAddNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView addNewCompose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewCompose = addNewCompose;
  }

  @NonNull
  public static FragmentAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<FragmentAddNewBinding>inflateInternal(inflater, R.layout.fragment_add_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout_ attributes on the layout's root are not applied at inflation.
    return ViewDataBinding.<FragmentAddNewBinding>inflateInternal(inflater, R.layout.fragment_add_new, null, false, component);
  }

  public static FragmentAddNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAddNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_add_new; the cast assumes the
    // view came from that layout.
    return (FragmentAddNewBinding)bind(component, view, R.layout.fragment_add_new);
  }
}
