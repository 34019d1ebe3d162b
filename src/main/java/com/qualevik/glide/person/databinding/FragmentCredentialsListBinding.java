/*
 * Declares the typed binding for the fragment_credentials_list layout. It exposes ten views as
 * final public fields, among them two RecyclerViews, a NestedScrollView and an AlertView, and
 * holds one bindable CredentialsListViewModel for the subclass that implements setVm. Each inflate
 * or bind method ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_credentials_list. DataBindingUtil's default component is substituted when none
 * is passed.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.customview.glide.AlertView;
import com.qualevik.glide.person.presentation.customview.glide.CredentialTypeItemView;
import com.qualevik.glide.person.presentation.customview.glide.ValidityView;
import com.qualevik.glide.person.presentation.screens.home.credentials.CredentialsListViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentCredentialsListBinding extends ViewDataBinding {
  @NonNull
  public final AlertView alertView;

  @NonNull
  public final Button btAddPass;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CredentialTypeItemView credentialTypeView;

  @NonNull
  public final View dividerValidity;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final NestedScrollView rootNestedScroll;

  @NonNull
  public final RecyclerView rvCredentials;

  @NonNull
  public final RecyclerView rvPreviousCredentials;

  @NonNull
  public final ValidityView validityView;

  /**
   * Current view model. The concrete setVm stores it here and getVm returns it, and it stays null
   * until a model is set.
   */
  @Bindable
  protected CredentialsListViewModel mVm;

  /**
   * Receives views that the subclass has already resolved. _localFieldCount tells the base class
   * how many observed-value slots the subclass will register.
   */
  protected FragmentCredentialsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlertView alertView, Button btAddPass, MaterialCardView cardView,
      CredentialTypeItemView credentialTypeView, View dividerValidity,
      ContentLoadingProgressBar loading, NestedScrollView rootNestedScroll,
      RecyclerView rvCredentials, RecyclerView rvPreviousCredentials, ValidityView validityView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertView = alertView;
    this.btAddPass = btAddPass;
    this.cardView = cardView;
    this.credentialTypeView = credentialTypeView;
    this.dividerValidity = dividerValidity;
    this.loading = loading;
    this.rootNestedScroll = rootNestedScroll;
    this.rvCredentials = rvCredentials;
    this.rvPreviousCredentials = rvPreviousCredentials;
    this.validityView = validityView;
  }

  public abstract void setVm(@Nullable CredentialsListViewModel vm);

  @Nullable
  public CredentialsListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCredentialsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. root and attachToRoot behave as in
    // LayoutInflater.inflate, so with attachToRoot true the layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCredentialsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_credentials_list through the library and returns the binding typed as this
    // class.
    return ViewDataBinding.<FragmentCredentialsListBinding>inflateInternal(inflater, R.layout.fragment_credentials_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCredentialsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCredentialsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view into a
    // hierarchy itself.
    return ViewDataBinding.<FragmentCredentialsListBinding>inflateInternal(inflater, R.layout.fragment_credentials_list, null, false, component);
  }

  public static FragmentCredentialsListBinding bind(@NonNull View view) {
    // Binds an existing view using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCredentialsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_credentials_list layout, because the library's
    // result is cast straight to this type.
    return (FragmentCredentialsListBinding)bind(component, view, R.layout.fragment_credentials_list);
  }
}
