/*
 * Abstract binding for the user-details layout. It exposes the four bound views as public fields
 * and holds two bindable inputs, a ValidationStatus and a UserConfiguration. Its static inflate
 * and bind methods resolve to R.layout.content_user_details. The setters are abstract, so a
 * concrete subclass stores the value, marks it dirty and schedules the rebind, while the getters
 * here just return the stored field.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.domain.config.UserConfiguration;
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus;

public abstract class ContentUserDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProfileIcon;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvUsername;

  /**
   * Both inputs are nullable and are changed only through the abstract setters; the getters return
   * whatever was last set.
   */
  @Bindable
  protected ValidationStatus mStatus;

  @Bindable
  protected UserConfiguration mUserConfig;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the views arrive
   * already looked up from the inflated layout.
   */
  protected ContentUserDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProfileIcon, ImageView ivStatusIcon, TextView textView12, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfileIcon = ivProfileIcon;
    this.ivStatusIcon = ivStatusIcon;
    this.textView12 = textView12;
    this.tvUsername = tvUsername;
  }

  public abstract void setStatus(@Nullable ValidationStatus status);

  @Nullable
  public ValidationStatus getStatus() {
    return mStatus;
  }

  public abstract void setUserConfig(@Nullable UserConfiguration userConfig);

  @Nullable
  public UserConfiguration getUserConfig() {
    return mUserConfig;
  }

  @NonNull
  public static ContentUserDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; root and attachToRoot behave
    // as in LayoutInflater.inflate.
    return ViewDataBinding.<ContentUserDetailsBinding>inflateInternal(inflater, R.layout.content_user_details, root, attachToRoot, component);
  }

  @NonNull
  public static ContentUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is not attached to any
    // view group.
    return ViewDataBinding.<ContentUserDetailsBinding>inflateInternal(inflater, R.layout.content_user_details, null, false, component);
  }

  public static ContentUserDetailsBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ContentUserDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of content_user_details; the binding found for it is
    // cast to this type.
    return (ContentUserDetailsBinding)bind(component, view, R.layout.content_user_details);
  }
}
