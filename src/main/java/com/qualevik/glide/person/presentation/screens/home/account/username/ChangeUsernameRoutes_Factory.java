/*
 * Creates ChangeUsernameRoutes objects from a NavigationController. get() pulls the controller
 * from the provider at call time and forwards it to newInstance(), the only place the routes
 * constructor is called. create() builds a factory from a provider without touching it.
 */
package com.qualevik.glide.person.presentation.screens.home.account.username;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeUsernameRoutes_Factory implements Factory<ChangeUsernameRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public ChangeUsernameRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public ChangeUsernameRoutes get() {
    // Nothing is cached, so repeated get() calls produce separate routes objects, each with
    // whatever controller the provider returns then.
    return newInstance(rootNavigationProvider.get());
  }

  public static ChangeUsernameRoutes_Factory create(
      Provider<NavigationController> rootNavigationProvider) {
    return new ChangeUsernameRoutes_Factory(rootNavigationProvider);
  }

  public static ChangeUsernameRoutes newInstance(NavigationController rootNavigation) {
    return new ChangeUsernameRoutes(rootNavigation);
  }
}
