/*
 * Builds FlashPassRoutes for injection. get() asks rootNavigationProvider for a
 * NavigationController on each call and passes it to newInstance. The static create wraps a
 * provider, and newInstance builds the routes directly from a controller the caller already holds.
 */
package com.qualevik.glide.person.presentation.screens.home.pass;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashPassRoutes_Factory implements Factory<FlashPassRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public FlashPassRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public FlashPassRoutes get() {
    return newInstance(rootNavigationProvider.get());
  }

  public static FlashPassRoutes_Factory create(
      Provider<NavigationController> rootNavigationProvider) {
    return new FlashPassRoutes_Factory(rootNavigationProvider);
  }

  public static FlashPassRoutes newInstance(NavigationController rootNavigation) {
    return new FlashPassRoutes(rootNavigation);
  }
}
