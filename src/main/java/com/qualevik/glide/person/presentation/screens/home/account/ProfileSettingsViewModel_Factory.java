/*
 * Builds ProfileSettingsViewModel, which takes no dependencies, so one factory instance serves
 * every caller.
 */
package com.qualevik.glide.person.presentation.screens.home.account;

import dagger.internal.Factory;

public final class ProfileSettingsViewModel_Factory implements Factory<ProfileSettingsViewModel> {
  @Override
  public ProfileSettingsViewModel get() {
    return newInstance();
  }

  public static ProfileSettingsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileSettingsViewModel newInstance() {
    return new ProfileSettingsViewModel();
  }

  /**
   * The holder class creates the single factory lazily on the first create call, and JVM class
   * initialisation guarantees it is built only once.
   */
  private static final class InstanceHolder {
    private static final ProfileSettingsViewModel_Factory INSTANCE = new ProfileSettingsViewModel_Factory();
  }
}
