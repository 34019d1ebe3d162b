/*
 * Declares a typed handle to the fragment_principal_pass layout. It holds final references to the
 * action button, content container, scroll view, pass item and principals list. It also holds the
 * binding of the included previous-passes layout and the bound view model. Callers obtain it from
 * an inflate overload or from bind, then supply a view model through setVm, which the subclass
 * implements to trigger a rebind.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.customview.glide.PassItemView;
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassViewModel;

public abstract class FragmentPrincipalPassBinding extends ViewDataBinding {
  @NonNull
  public final Button btPrincipalAction;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final PassItemView passItem;

  @NonNull
  public final RecyclerView rvPrincipals;

  /**
   * The included layout has its own binding object, so its views are reached through this field
   * rather than directly.
   */
  @NonNull
  public final ContentPreviousPrincipalPassesBinding showPreviousContent;

  /**
   * Written only by the subclass's setVm and null until then. getVm returns it unchanged.
   */
  @Bindable
  protected PrincipalPassViewModel mVm;

  /**
   * All views arrive already resolved, so each public field is final and non-null.
   * _localFieldCount is the number of observable slots the base class reserves.
   */
  protected FragmentPrincipalPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btPrincipalAction, LinearLayout llContent, NestedScrollView nestedView,
      PassItemView passItem, RecyclerView rvPrincipals,
      ContentPreviousPrincipalPassesBinding showPreviousContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPrincipalAction = btPrincipalAction;
    this.llContent = llContent;
    this.nestedView = nestedView;
    this.passItem = passItem;
    this.rvPrincipals = rvPrincipals;
    this.showPreviousContent = showPreviousContent;
  }

  public abstract void setVm(@Nullable PrincipalPassViewModel vm);

  @Nullable
  public PrincipalPassViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPrincipalPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. root and attachToRoot behave as in
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrincipalPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrincipalPassBinding>inflateInternal(inflater, R.layout.fragment_principal_pass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrincipalPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrincipalPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no container layout parameters.
    return ViewDataBinding.<FragmentPrincipalPassBinding>inflateInternal(inflater, R.layout.fragment_principal_pass, null, false, component);
  }

  public static FragmentPrincipalPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrincipalPassBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_principal_pass layout, and the base bind
    // result is cast to this type.
    return (FragmentPrincipalPassBinding)bind(component, view, R.layout.fragment_principal_pass);
  }
}
