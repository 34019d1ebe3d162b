/*
 * Declares the binding for the fragment_user_pass_compose layout, whose only view handle is a
 * ComposeView, together with a bindable UserPassViewModel. The static inflate and bind overloads
 * all end in ViewDataBinding with that layout id. They use DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassViewModel;

public abstract class FragmentUserPassComposeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView userPassCompose;

  /**
   * Starts null and is what getVm returns.
   */
  @Bindable
  protected UserPassViewModel mVm;

  /**
   * The ComposeView is stored as passed; _localFieldCount is the subclass's number of observable
   * slots.
   */
  protected FragmentUserPassComposeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView userPassCompose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userPassCompose = userPassCompose;
  }

  public abstract void setVm(@Nullable UserPassViewModel vm);

  @Nullable
  public UserPassViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentUserPassComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserPassComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_user_pass_compose, optionally into root; the deprecated component argument
    // is passed through unchanged.
    return ViewDataBinding.<FragmentUserPassComposeBinding>inflateInternal(inflater, R.layout.fragment_user_pass_compose, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserPassComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserPassComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Variant with no parent and no attaching, so the caller adds the returned root view.
    return ViewDataBinding.<FragmentUserPassComposeBinding>inflateInternal(inflater, R.layout.fragment_user_pass_compose, null, false, component);
  }

  @NonNull
  public static FragmentUserPassComposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserPassComposeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (FragmentUserPassComposeBinding)bind(component, view, R.layout.fragment_user_pass_compose);
  }
}
