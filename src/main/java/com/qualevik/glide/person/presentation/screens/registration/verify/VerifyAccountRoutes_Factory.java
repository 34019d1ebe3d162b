/*
 * Builds VerifyAccountRoutes for the Dagger graph and hands it the root NavigationController. Each
 * get() asks the stored provider for a controller and constructs a new routes object. newInstance
 * lets a caller that already holds a controller skip the provider.
 */
package com.qualevik.glide.person.presentation.screens.registration.verify;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyAccountRoutes_Factory implements Factory<VerifyAccountRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public VerifyAccountRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public VerifyAccountRoutes get() {
    // The provider is read on every call, so whether the controller is shared is decided by
    // whoever bound the provider, not here.
    return newInstance(rootNavigationProvider.get());
  }

  public static VerifyAccountRoutes_Factory create(Provider<NavigationController> rootNavigationProvider) {
    return new VerifyAccountRoutes_Factory(rootNavigationProvider);
  }

  public static VerifyAccountRoutes newInstance(NavigationController rootNavigation) {
    return new VerifyAccountRoutes(rootNavigation);
  }
}
