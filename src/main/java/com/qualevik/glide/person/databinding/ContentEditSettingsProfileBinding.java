/*
 * Declares the typed view handles and the nullable ProfileSettingsViewModel slot for the
 * content_edit_settings_profile layout, with static factories that inflate or bind that layout
 * through the data-binding base class. The constructor only stores references. setVm is left to
 * the subclass, which decides how the model reaches the views, while getVm returns whatever the
 * subclass stored in mVm.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.home.account.ProfileSettingsViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class ContentEditSettingsProfileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btEditUserPhoto;

  @NonNull
  public final CardView cvSettingsProfileUserInfo;

  @NonNull
  public final ImageView ivSettingsProfileImage;

  @NonNull
  public final TextView tvSettingsProfileEmail;

  @NonNull
  public final TextView tvSettingsProfileName;

  /**
   * Holds the model set through setVm; it is null until a model is set, and getVm returns it
   * unchanged.
   */
  @Bindable
  protected ProfileSettingsViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the five views arrive
   * already resolved and cast.
   */
  protected ContentEditSettingsProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btEditUserPhoto, CardView cvSettingsProfileUserInfo,
      ImageView ivSettingsProfileImage, TextView tvSettingsProfileEmail,
      TextView tvSettingsProfileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btEditUserPhoto = btEditUserPhoto;
    this.cvSettingsProfileUserInfo = cvSettingsProfileUserInfo;
    this.ivSettingsProfileImage = ivSettingsProfileImage;
    this.tvSettingsProfileEmail = tvSettingsProfileEmail;
    this.tvSettingsProfileName = tvSettingsProfileName;
  }

  public abstract void setVm(@Nullable ProfileSettingsViewModel vm);

  @Nullable
  public ProfileSettingsViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the app-wide default component; when attachToRoot is true the inflated layout is added to
   * root.
   */
  @NonNull
  public static ContentEditSettingsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentEditSettingsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding that the library
    // creates for it.
    return ViewDataBinding.<ContentEditSettingsProfileBinding>inflateInternal(inflater, R.layout.content_edit_settings_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ContentEditSettingsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentEditSettingsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentEditSettingsProfileBinding>inflateInternal(inflater, R.layout.content_edit_settings_profile, null, false, component);
  }

  public static ContentEditSettingsProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentEditSettingsProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for an already-inflated view; the
    // result is cast to this type.
    return (ContentEditSettingsProfileBinding)bind(component, view, R.layout.content_edit_settings_profile);
  }
}
