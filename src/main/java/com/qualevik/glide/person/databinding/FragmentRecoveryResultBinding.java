/*
 * Holds the progress bar reference and the RecoveryResultViewModel variable for the
 * fragment_recovery_result layout, and offers static factories that either inflate that layout or
 * attach to a view that is already inflated. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_recovery_result, and the data
 * binding library uses that layout id to pick the concrete subclass it returns. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the four-argument form.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultViewModel;

public abstract class FragmentRecoveryResultBinding extends ViewDataBinding {
  /**
   * The progress bar from the layout; it is set once in the constructor from the view array that
   * the subclass builds.
   */
  @NonNull
  public final ContentLoadingProgressBar laoding;

  /**
   * Backing field for getVm; only subclasses write it, through their setVm.
   */
  @Bindable
  protected RecoveryResultViewModel mVm;

  protected FragmentRecoveryResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar laoding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.laoding = laoding;
  }

  /**
   * Each subclass decides whether assigning the view model also schedules a rebind.
   */
  public abstract void setVm(@Nullable RecoveryResultViewModel vm);

  @Nullable
  public RecoveryResultViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentRecoveryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoveryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, a non-null root still supplies layout params to the
    // inflated root view.
    return ViewDataBinding.<FragmentRecoveryResultBinding>inflateInternal(inflater, R.layout.fragment_recovery_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecoveryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoveryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<FragmentRecoveryResultBinding>inflateInternal(inflater, R.layout.fragment_recovery_result, null, false, component);
  }

  public static FragmentRecoveryResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecoveryResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for a view that is already inflated.
    return (FragmentRecoveryResultBinding)bind(component, view, R.layout.fragment_recovery_result);
  }
}
