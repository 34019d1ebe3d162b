/*
 * Builds RecoveryResultRoutes for the Dagger graph and hands it the root NavigationController.
 * Each get() asks the stored provider for a controller and constructs a new routes object.
 * newInstance lets a caller that already holds a controller skip the provider.
 */
package com.qualevik.glide.person.presentation.screens.registration.verify.result;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecoveryResultRoutes_Factory implements Factory<RecoveryResultRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public RecoveryResultRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public RecoveryResultRoutes get() {
    // The provider is read on every call, so whether the controller is shared is decided by
    // whoever bound the provider, not here.
    return newInstance(rootNavigationProvider.get());
  }

  public static RecoveryResultRoutes_Factory create(Provider<NavigationController> rootNavigationProvider) {
    return new RecoveryResultRoutes_Factory(rootNavigationProvider);
  }

  public static RecoveryResultRoutes newInstance(NavigationController rootNavigation) {
    return new RecoveryResultRoutes(rootNavigation);
  }
}
