/*
 * Declares the data-binding class for fragment_account. It is an abstract ViewDataBinding that
 * exposes a delete-account button, the binding of an included settings-profile layout and a
 * RecyclerView, plus a bindable AccountViewModel variable. Instances come from the static inflate
 * and bind methods. These go through ViewDataBinding, which supplies the concrete implementation
 * for the layout, and setVm is left abstract for that implementation.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.home.account.AccountViewModel;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btDeleteAccount;

  /**
   * This field is itself a binding for the included layout, so its views are reached through its
   * own fields, not through this class.
   */
  @NonNull
  public final ContentEditSettingsProfileBinding includeSettingsProfile;

  @NonNull
  public final RecyclerView rvItems;

  @Bindable
  protected AccountViewModel mVm;

  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btDeleteAccount, ContentEditSettingsProfileBinding includeSettingsProfile,
      RecyclerView rvItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDeleteAccount = btDeleteAccount;
    this.includeSettingsProfile = includeSettingsProfile;
    this.rvItems = rvItems;
  }

  public abstract void setVm(AccountViewModel vm);

  public AccountViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers of the non-deprecated overloads
    // never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_account and returns its binding. root and attachToRoot
    // follow LayoutInflater's rules.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    // Passes the default component, in the same way as the non-deprecated inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for the view and layout ID. The cast narrows its
    // general result to this type.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
