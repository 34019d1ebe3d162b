/*
 * Declares the typed views of the registration layout and its vm variable, and leaves setVm to a
 * concrete subclass. Callers get an instance either by inflating R.layout.fragment_registration or
 * by binding a view that is already inflated. Every path goes through ViewDataBinding with a
 * component object, which defaults to the one DataBindingUtil holds.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationViewModel;

/**
 * Data binding for the registration form: e-mail and name fields bound both ways to the view
 * model, and the register button.
 */
public abstract class FragmentRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final Button btRegister;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  /**
   * The three TextInputLayout wrappers are exposed only by their numbered names; which field each
   * one wraps is decided in the layout, not here.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @Bindable
  protected RegistrationViewModel mVm;

  protected FragmentRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btRegister, TextInputEditText etEmail, TextInputEditText etFirstName,
      TextInputLayout textInputLayout, TextInputLayout textInputLayout2,
      TextInputLayout textInputLayout3, TextView textView2, TextView textView4) {
    // _localFieldCount tells the base class how many observable fields it must watch. The views
    // are assigned after super and, being final, are set only once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btRegister = btRegister;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.textView2 = textView2;
    this.textView4 = textView4;
  }

  /**
   * Abstract here; the concrete binding decides how a new view model reaches the views.
   */
  public abstract void setVm(@Nullable RegistrationViewModel vm);

  @Nullable
  public RegistrationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, keeping root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_registration into root, attaching it only if
    // attachToRoot is true, and returns the binding made for it. The component arrives as Object
    // and is passed through unchanged.
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the view gets no layout params from a parent and
    // must be added by the caller.
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, null, false, component);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view of this layout; the cast holds only when
    // view is the root of fragment_registration.
    return (FragmentRegistrationBinding)bind(component, view, R.layout.fragment_registration);
  }
}
