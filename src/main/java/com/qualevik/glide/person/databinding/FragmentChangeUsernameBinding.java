/*
 * Gives typed access to the change-username layout: the save button, the first and last name
 * fields, and the view model kept in mVm. The inflate and bind overloads all pass
 * R.layout.fragment_change_username to ViewDataBinding, which returns the concrete subclass. setVm
 * is abstract so that the subclass can mark itself dirty and schedule a rebind when the model is
 * replaced. getVm only reads the stored field.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameViewModel;

/**
 * Binding base type for fragment_change_username: the first and last name fields (two-way bound to the vm) and the save button.
 */
public abstract class FragmentChangeUsernameBinding extends ViewDataBinding {
  @NonNull
  public final Button btChangeUsernameSave;

  @NonNull
  public final EditText etChangeUsernameFirstName;

  @NonNull
  public final EditText etChangeUsernameLastName;

  @Bindable
  protected ChangeUsernameViewModel mVm;

  protected FragmentChangeUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btChangeUsernameSave, EditText etChangeUsernameFirstName, EditText etChangeUsernameLastName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btChangeUsernameSave = btChangeUsernameSave;
    this.etChangeUsernameFirstName = etChangeUsernameFirstName;
    this.etChangeUsernameLastName = etChangeUsernameLastName;
  }

  /**
   * Implementations store vm and request a rebind. With null, the next bind removes the save
   * button's click listener and passes null text to both name fields.
   */
  public abstract void setVm(@Nullable ChangeUsernameViewModel vm);

  @Nullable
  public ChangeUsernameViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, root receives the inflated
   * view; otherwise it only supplies layout params.
   */
  @NonNull
  public static FragmentChangeUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeUsernameBinding>inflateInternal(inflater, R.layout.fragment_change_username, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static FragmentChangeUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeUsernameBinding>inflateInternal(inflater, R.layout.fragment_change_username, null, false, component);
  }

  /**
   * Expects a view that was inflated from fragment_change_username, because the lookup is keyed by
   * that layout id.
   */
  public static FragmentChangeUsernameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeUsernameBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChangeUsernameBinding)bind(component, view, R.layout.fragment_change_username);
  }
}
