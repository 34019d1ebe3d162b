/*
 * Binding for the fragment_onboarding_completed layout. It has no bindable variables and only
 * holds typed references to a dashboard button, an included pass layout, a status image and two
 * text views. The static inflate and bind overloads all resolve to this one layout id, and the
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;

public abstract class FragmentOnboardingCompletedBinding extends ViewDataBinding {
  @NonNull
  public final Button btDashboard;

  @NonNull
  public final ItemBrowsePassBinding includePass;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  protected FragmentOnboardingCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btDashboard, ItemBrowsePassBinding includePass,
      ImageView ivStatusIcon, TextView tvSubtitle, TextView tvTitle) {
    // The local field count reserves observer slots in the parent, and the view references follow
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btDashboard = btDashboard;
    this.includePass = includePass;
    this.ivStatusIcon = ivStatusIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentOnboardingCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result of inflateInternal is cast to this type, which holds only if the layout id maps
    // to this binding.
    return (FragmentOnboardingCompletedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_completed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false return a detached view, and no parent layout params are
    // applied to its root.
    return (FragmentOnboardingCompletedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_completed, null, false, component);
  }

  public static FragmentOnboardingCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingCompletedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes it came from
    // fragment_onboarding_completed.
    return (FragmentOnboardingCompletedBinding)bind(component, view, R.layout.fragment_onboarding_completed);
  }
}
