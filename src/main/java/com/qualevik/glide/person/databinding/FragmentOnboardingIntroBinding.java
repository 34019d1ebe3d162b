/*
 * Binding for the fragment_onboarding_intro layout, holding a get-started button and two text
 * views with no bindable variables. Every inflate and bind overload targets that layout, and the
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;

public abstract class FragmentOnboardingIntroBinding extends ViewDataBinding {
  @NonNull
  public final Button btGetStarted;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView9;

  protected FragmentOnboardingIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btGetStarted, TextView textView11,
      TextView textView9) {
    // The local field count goes to the parent to reserve observer slots, and the three views are
    // stored afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.btGetStarted = btGetStarted;
    this.textView11 = textView11;
    this.textView9 = textView9;
  }

  @NonNull
  public static FragmentOnboardingIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout params
    // from it.
    return (FragmentOnboardingIntroBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return (FragmentOnboardingIntroBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_intro, null, false, component);
  }

  public static FragmentOnboardingIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists. The cast expects a view inflated from
    // fragment_onboarding_intro.
    return (FragmentOnboardingIntroBinding)bind(component, view, R.layout.fragment_onboarding_intro);
  }
}
