/*
 * Creates HomeNavigationController instances for the dependency graph from a provider of the
 * current Activity.
 */
package com.qualevik.glide.person.di.home;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeNavigationController_Factory implements Factory<HomeNavigationController> {
  private final Provider<Activity> activityProvider;

  public HomeNavigationController_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public HomeNavigationController get() {
    // Reads the Activity afresh and constructs a new controller on every call.
    return newInstance(activityProvider.get());
  }

  public static HomeNavigationController_Factory create(Provider<Activity> activityProvider) {
    return new HomeNavigationController_Factory(activityProvider);
  }

  /**
   * Constructs the controller directly when an Activity is already at hand, without going through
   * the provider.
   */
  public static HomeNavigationController newInstance(Activity activity) {
    return new HomeNavigationController(activity);
  }
}
