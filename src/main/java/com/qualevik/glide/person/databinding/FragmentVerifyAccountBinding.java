/*
 * Abstract base for the fragment_verify_account binding. It exposes three buttons, a progress bar
 * and two text views as final fields, plus a bindable view model reference. The static inflate and
 * bind overloads that take no component fill in DataBindingUtil's default component. They then
 * delegate to ViewDataBinding with this layout's resource id, and the library builds the concrete
 * binding. setVm is left abstract so the subclass can mark its own dirty flags when the model
 * changes.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountViewModel;

public abstract class FragmentVerifyAccountBinding extends ViewDataBinding {
  public final Button btOpenEmail;

  public final Button btUseDifferentEmail;

  public final Button btVerifyAction;

  public final ContentLoadingProgressBar loading;

  public final TextView textView2;

  public final TextView textView4;

  @Bindable
  protected VerifyAccountViewModel mVm;

  /**
   * The subclass passes views already resolved from its mapped bindings array; _localFieldCount is
   * how many observable sources it may register.
   */
  protected FragmentVerifyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btOpenEmail, Button btUseDifferentEmail, Button btVerifyAction,
      ContentLoadingProgressBar loading, TextView textView2, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOpenEmail = btOpenEmail;
    this.btUseDifferentEmail = btUseDifferentEmail;
    this.btVerifyAction = btVerifyAction;
    this.loading = loading;
    this.textView2 = textView2;
    this.textView4 = textView4;
  }

  /**
   * The implementation stores the model in mVm and schedules a rebind of the expressions that read
   * it.
   */
  public abstract void setVm(@Nullable VerifyAccountViewModel vm);

  @Nullable
  public VerifyAccountViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyAccountBinding>inflateInternal(inflater, R.layout.fragment_verify_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view's layout parameters are not resolved against a
    // container and the view is not attached.
    return ViewDataBinding.<FragmentVerifyAccountBinding>inflateInternal(inflater, R.layout.fragment_verify_account, null, false, component);
  }

  @NonNull
  public static FragmentVerifyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_verify_account layout; the cast relies on
    // the library returning this binding type for that layout id.
    return (FragmentVerifyAccountBinding)bind(component, view, R.layout.fragment_verify_account);
  }
}
