/*
 * Supplies SplashRoutes to the Dagger graph, giving it the root NavigationController. Each get
 * resolves the Provider once and passes it to newInstance, so every call returns a new routes
 * object.
 */
package com.qualevik.glide.person.presentation.screens.launcher.splash;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashRoutes_Factory implements Factory<SplashRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public SplashRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public SplashRoutes get() {
    return newInstance(rootNavigationProvider.get());
  }

  public static SplashRoutes_Factory create(Provider<NavigationController> rootNavigationProvider) {
    return new SplashRoutes_Factory(rootNavigationProvider);
  }

  public static SplashRoutes newInstance(NavigationController rootNavigation) {
    return new SplashRoutes(rootNavigation);
  }
}
