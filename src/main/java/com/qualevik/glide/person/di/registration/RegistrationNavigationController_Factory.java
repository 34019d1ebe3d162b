/*
 * Builds a RegistrationNavigationController around the Activity taken from its provider. The
 * Activity is read anew at each get(), and no controller is held here.
 */
package com.qualevik.glide.person.di.registration;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationNavigationController_Factory implements Factory<RegistrationNavigationController> {
  private final Provider<Activity> activityProvider;

  public RegistrationNavigationController_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RegistrationNavigationController get() {
    return newInstance(activityProvider.get());
  }

  public static RegistrationNavigationController_Factory create(Provider<Activity> activityProvider) {
    return new RegistrationNavigationController_Factory(activityProvider);
  }

  /**
   * Static entry that skips the provider, for callers that already have the Activity in hand.
   */
  public static RegistrationNavigationController newInstance(Activity activity) {
    return new RegistrationNavigationController(activity);
  }
}
