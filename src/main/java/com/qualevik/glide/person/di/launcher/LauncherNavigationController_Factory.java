/*
 * Creates LauncherNavigationController instances for the dependency graph from a provider of the
 * current Activity.
 */
package com.qualevik.glide.person.di.launcher;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LauncherNavigationController_Factory implements Factory<LauncherNavigationController> {
  private final Provider<Activity> activityProvider;

  public LauncherNavigationController_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LauncherNavigationController get() {
    // Each call reads the Activity from the provider again and returns a brand-new controller.
    return newInstance(activityProvider.get());
  }

  public static LauncherNavigationController_Factory create(Provider<Activity> activityProvider) {
    return new LauncherNavigationController_Factory(activityProvider);
  }

  /**
   * Constructs the controller directly from an Activity the caller already holds.
   */
  public static LauncherNavigationController newInstance(Activity activity) {
    return new LauncherNavigationController(activity);
  }
}
