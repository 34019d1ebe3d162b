/*
 * Declares the binding for the add-companion layout: it holds a non-null reference to each named
 * view, from the action buttons and text inputs to the consent switches and labels, plus a
 * bindable AddCompanionViewModel. A concrete subclass hands the views in through the constructor
 * and implements setVm. Callers get an instance through the static inflate or bind factories,
 * which resolve R.layout.fragment_add_companion and return the binding rather than a raw view.
 * Views are read the same way after either path.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAddCompanionBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so a binding keeps pointing at the
   * views of the layout it was created for.
   */
  @NonNull
  public final Button btAction;

  @NonNull
  public final Button btActionRemove;

  @NonNull
  public final TextInputEditText etDateOfBirth;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etNationality;

  @NonNull
  public final TextInputEditText etPassportCountry;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivEditProfileImage;

  @NonNull
  public final LinearLayout linearAddCompanionConsent;

  @NonNull
  public final LinearLayout linearAddCompanionGuardianConsent;

  @NonNull
  public final NestedScrollView scrollAddCompanion;

  @NonNull
  public final SwitchCompat swAddCompanionCompanionInfoConsent;

  @NonNull
  public final SwitchCompat swAddCompanionGuardianConsent;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextInputLayout textInputLayoutNationality;

  @NonNull
  public final TextInputLayout textInputLayoutPassportNationality;

  @NonNull
  public final TextView tvAddCompanionConsent;

  @NonNull
  public final TextView tvAddCompanionGuardianConsent;

  @NonNull
  public final TextView tvSubtitle;

  @Bindable
  protected AddCompanionViewModel mVm;

  /**
   * _localFieldCount goes straight to ViewDataBinding and tells it how many observable fields the
   * subclass will track; the other arguments are stored as given, without checks.
   */
  protected FragmentAddCompanionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAction, Button btActionRemove, TextInputEditText etDateOfBirth,
      TextInputEditText etFirstName, TextInputEditText etNationality,
      TextInputEditText etPassportCountry, ImageView imageView, ImageView ivEditProfileImage,
      LinearLayout linearAddCompanionConsent, LinearLayout linearAddCompanionGuardianConsent,
      NestedScrollView scrollAddCompanion, SwitchCompat swAddCompanionCompanionInfoConsent,
      SwitchCompat swAddCompanionGuardianConsent, TextInputLayout textInputLayout,
      TextInputLayout textInputLayout2, TextInputLayout textInputLayout3,
      TextInputLayout textInputLayoutNationality, TextInputLayout textInputLayoutPassportNationality,
      TextView tvAddCompanionConsent, TextView tvAddCompanionGuardianConsent, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAction = btAction;
    this.btActionRemove = btActionRemove;
    this.etDateOfBirth = etDateOfBirth;
    this.etFirstName = etFirstName;
    this.etNationality = etNationality;
    this.etPassportCountry = etPassportCountry;
    this.imageView = imageView;
    this.ivEditProfileImage = ivEditProfileImage;
    this.linearAddCompanionConsent = linearAddCompanionConsent;
    this.linearAddCompanionGuardianConsent = linearAddCompanionGuardianConsent;
    this.scrollAddCompanion = scrollAddCompanion;
    this.swAddCompanionCompanionInfoConsent = swAddCompanionCompanionInfoConsent;
    this.swAddCompanionGuardianConsent = swAddCompanionGuardianConsent;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.textInputLayoutNationality = textInputLayoutNationality;
    this.textInputLayoutPassportNationality = textInputLayoutPassportNationality;
    this.tvAddCompanionConsent = tvAddCompanionConsent;
    this.tvAddCompanionGuardianConsent = tvAddCompanionGuardianConsent;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Left to the subclass, which decides how storing vm triggers rebinding.
   */
  public abstract void setVm(@Nullable AddCompanionViewModel vm);

  @Nullable
  public AddCompanionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAddCompanionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root only supplies layout params unless attachToRoot is
    // true, in which case the inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCompanionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets the caller choose the component. Every inflate overload ends in inflateInternal with
    // this layout id, which builds the matching binding.
    return ViewDataBinding.<FragmentAddCompanionBinding>inflateInternal(inflater, R.layout.fragment_add_companion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCompanionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here: the view gets no layout params from a container and is not attached, so the
    // caller must add binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCompanionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCompanionBinding>inflateInternal(inflater, R.layout.fragment_add_companion, null, false, component);
  }

  public static FragmentAddCompanionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddCompanionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already came from fragment_add_companion; the cast assumes the base bind
    // call returns a binding for this layout.
    return (FragmentAddCompanionBinding)bind(component, view, R.layout.fragment_add_companion);
  }
}
