/*
 * Gives typed access to the companion list layout: the RecyclerView of companions, the
 * SwipeRefreshLayout around it, and the CompanionListViewModel kept in mVm. setVm is abstract so
 * the concrete binding can flag itself and schedule a rebind when the model changes, while getVm
 * only reads the field. The inflate and bind factories pass R.layout.fragment_companion_list to
 * ViewDataBinding, and the overloads without a component fall back to DataBindingUtil's default
 * one.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListViewModel;

/**
 * Binding base type for fragment_companion_list: the companions list and its pull-to-refresh layout, with the vm variable.
 */
public abstract class FragmentCompanionListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCompanions;

  @NonNull
  public final SwipeRefreshLayout srlList;

  /**
   * Holds the last vm passed to setVm. It is null until then, and getVm returns it as is.
   */
  @Bindable
  protected CompanionListViewModel mVm;

  /**
   * The views arrive already looked up, so these fields are final and never reassigned.
   */
  protected FragmentCompanionListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvCompanions, SwipeRefreshLayout srlList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCompanions = rvCompanions;
    this.srlList = srlList;
  }

  /**
   * Implementations must store vm and request a rebind. The annotation allows null.
   */
  public abstract void setVm(@Nullable CompanionListViewModel vm);

  @Nullable
  public CompanionListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCompanionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies layout params and, when attachToRoot is true, also
    // receives the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompanionListBinding>inflateInternal(inflater, R.layout.fragment_companion_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<FragmentCompanionListBinding>inflateInternal(inflater, R.layout.fragment_companion_list, null, false, component);
  }

  public static FragmentCompanionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompanionListBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view that was inflated from fragment_companion_list.
    return (FragmentCompanionListBinding)bind(component, view, R.layout.fragment_companion_list);
  }
}
