/*
 * Exposes the views of the content_credentials_list layout, which are four RecyclerViews inside a
 * LinearLayout, together with a FlashPassViewModel variable. The inflate overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads,
 * which call inflateInternal with the layout id. bind does the same for a view that is already
 * inflated. setVm is abstract, so how the view model reaches the views is left to a subclass,
 * while getVm only returns the stored mVm.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.home.pass.FlashPassViewModel;

public abstract class ContentCredentialsListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvActiveCredentials;

  @NonNull
  public final RecyclerView rvConfirmedCredentials;

  /**
   * Despite its name, this list holds the action-required credentials in the Impl, which sets its
   * visibility from actionRequiredCredentials.
   */
  @NonNull
  public final RecyclerView rvCredentials;

  @NonNull
  public final RecyclerView rvInvalidCredentials;

  /**
   * getVm returns this field as it is; nothing in this class assigns it, and the Impl writes it in
   * setVm before calling notifyPropertyChanged.
   */
  @Bindable
  protected FlashPassViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 5,
   * one for each LiveData it reads from the view model.
   */
  protected ContentCredentialsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, RecyclerView rvActiveCredentials, RecyclerView rvConfirmedCredentials,
      RecyclerView rvCredentials, RecyclerView rvInvalidCredentials) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.rvActiveCredentials = rvActiveCredentials;
    this.rvConfirmedCredentials = rvConfirmedCredentials;
    this.rvCredentials = rvCredentials;
    this.rvInvalidCredentials = rvInvalidCredentials;
  }

  public abstract void setVm(@Nullable FlashPassViewModel vm);

  @Nullable
  public FlashPassViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ContentCredentialsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCredentialsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ContentCredentialsListBinding>inflateInternal(inflater, R.layout.content_credentials_list, root, attachToRoot, component);
  }

  @NonNull
  public static ContentCredentialsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCredentialsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without layout params derived
    // from a parent.
    return ViewDataBinding.<ContentCredentialsListBinding>inflateInternal(inflater, R.layout.content_credentials_list, null, false, component);
  }

  public static ContentCredentialsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentCredentialsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding be built over a view hierarchy that is already inflated.
    return (ContentCredentialsListBinding)bind(component, view, R.layout.content_credentials_list);
  }
}
