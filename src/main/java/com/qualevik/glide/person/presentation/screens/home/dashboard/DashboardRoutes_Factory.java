/*
 * Provides DashboardRoutes to Dagger, built on the root NavigationController. The provider is
 * stored at construction and read only in get(), which passes the controller to newInstance().
 * Every get() therefore makes a new routes object.
 */
package com.qualevik.glide.person.presentation.screens.home.dashboard;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardRoutes_Factory implements Factory<DashboardRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public DashboardRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public DashboardRoutes get() {
    return newInstance(rootNavigationProvider.get());
  }

  public static DashboardRoutes_Factory create(Provider<NavigationController> rootNavigationProvider) {
    return new DashboardRoutes_Factory(rootNavigationProvider);
  }

  public static DashboardRoutes newInstance(NavigationController rootNavigation) {
    return new DashboardRoutes(rootNavigation);
  }
}
