/*
 * Supplies SettingsRoutes to the Dagger graph with the root NavigationController. Each get
 * resolves the Provider and builds new routes through newInstance, so repeated calls never return
 * the same routes object.
 */
package com.qualevik.glide.person.presentation.screens.home.settings;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRoutes_Factory implements Factory<SettingsRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public SettingsRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public SettingsRoutes get() {
    return newInstance(rootNavigationProvider.get());
  }

  public static SettingsRoutes_Factory create(Provider<NavigationController> rootNavigationProvider) {
    return new SettingsRoutes_Factory(rootNavigationProvider);
  }

  public static SettingsRoutes newInstance(NavigationController rootNavigation) {
    return new SettingsRoutes(rootNavigation);
  }
}
