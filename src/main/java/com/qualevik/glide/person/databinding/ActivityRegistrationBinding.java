/*
 * Holds typed references to the views of the activity_registration layout and offers every way to
 * get an instance, either by inflating a new view tree or by binding one that is already inflated.
 * All factories end in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_registration. The concrete object is an ActivityRegistrationBindingImpl, which
 * fills the final fields through the protected constructor. The included toolbar is exposed as its
 * own ToolbarDefaultBinding instead of as a plain view.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.badoualy.stepperindicator.StepperIndicator;
import com.qualevik.glide.person.R;

/**
 * Data binding for activity_registration: toolbar, header, step indicator and the registration graph's host.
 */
public abstract class ActivityRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView onboardingHeader;

  /**
   * This is the binding of the included toolbar_default layout, not a View, so the toolbar's views
   * are reached through this object.
   */
  @NonNull
  public final ToolbarDefaultBinding registrationToolbar;

  @NonNull
  public final StepperIndicator stepIndicator;

  /**
   * Only subclasses call this constructor. The local field count tells ViewDataBinding how many
   * observed slots to reserve, and the Impl passes 1 for the toolbar binding.
   */
  protected ActivityRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView onboardingHeader, ToolbarDefaultBinding registrationToolbar, StepperIndicator stepIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onboardingHeader = onboardingHeader;
    this.registrationToolbar = registrationToolbar;
    this.stepIndicator = stepIndicator;
  }

  /**
   * Uses whatever component DataBindingUtil currently holds as its default, which can be null when
   * none was set.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, null, false, component);
  }

  /**
   * The view passed in must be the root of an already inflated activity_registration layout.
   */
  public static ActivityRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegistrationBinding)bind(component, view, R.layout.activity_registration);
  }
}
