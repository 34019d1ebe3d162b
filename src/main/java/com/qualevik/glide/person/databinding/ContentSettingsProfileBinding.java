/*
 * Declares typed handles for the six views of content_settings_profile and a nullable profile
 * settings view model, and leaves the binding logic to a subclass. Instances come from inflate,
 * which inflates R.layout.content_settings_profile, or from bind, which wraps a view already
 * inflated from that layout. Both paths delegate to the ViewDataBinding base, which picks the
 * concrete class. View fields are fixed once the constructor runs, while the view model is
 * supplied later through setVm and read through getVm.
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

public abstract class ContentSettingsProfileBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvSettingsProfileUserInfo;

  @NonNull
  public final ImageView ivSettingsProfileImage;

  @NonNull
  public final ImageView ivSettingsProfileMore;

  @NonNull
  public final TextView tvSettingsProfileCategory;

  @NonNull
  public final TextView tvSettingsProfileEmail;

  @NonNull
  public final TextView tvSettingsProfileName;

  /**
   * Set by the subclass's setVm; it is null until a caller supplies a view model, which getVm then
   * returns.
   */
  @Bindable
  protected ProfileSettingsViewModel mVm;

  /**
   * Stores the views found by the subclass; _localFieldCount is passed to the base to size its
   * table of observed fields.
   */
  protected ContentSettingsProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvSettingsProfileUserInfo, ImageView ivSettingsProfileImage,
      ImageView ivSettingsProfileMore, TextView tvSettingsProfileCategory,
      TextView tvSettingsProfileEmail, TextView tvSettingsProfileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSettingsProfileUserInfo = cvSettingsProfileUserInfo;
    this.ivSettingsProfileImage = ivSettingsProfileImage;
    this.ivSettingsProfileMore = ivSettingsProfileMore;
    this.tvSettingsProfileCategory = tvSettingsProfileCategory;
    this.tvSettingsProfileEmail = tvSettingsProfileEmail;
    this.tvSettingsProfileName = tvSettingsProfileName;
  }

  /**
   * The subclass in this package stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setVm(@Nullable ProfileSettingsViewModel Vm);

  @Nullable
  public ProfileSettingsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ContentSettingsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSettingsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentSettingsProfileBinding>inflateInternal(inflater, R.layout.content_settings_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ContentSettingsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSettingsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentSettingsProfileBinding>inflateInternal(inflater, R.layout.content_settings_profile, null, false, component);
  }

  /**
   * Wraps an existing view inflated from content_settings_profile and casts the base result to
   * this type.
   */
  @NonNull
  public static ContentSettingsProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSettingsProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContentSettingsProfileBinding)bind(component, view, R.layout.content_settings_profile);
  }
}
