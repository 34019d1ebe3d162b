/*
 * Supplies OptionalInfoRoutes to Dagger from the root NavigationController provider. The provider
 * stays unread until get(), which hands the controller to newInstance(), so each get() constructs
 * separate routes. create() and the constructor are interchangeable ways to obtain the factory.
 */
package com.qualevik.glide.person.presentation.screens.home.info;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptionalInfoRoutes_Factory implements Factory<OptionalInfoRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public OptionalInfoRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public OptionalInfoRoutes get() {
    return newInstance(rootNavigationProvider.get());
  }

  public static OptionalInfoRoutes_Factory create(Provider<NavigationController> rootNavigationProvider) {
    return new OptionalInfoRoutes_Factory(rootNavigationProvider);
  }

  public static OptionalInfoRoutes newInstance(NavigationController rootNavigation) {
    return new OptionalInfoRoutes(rootNavigation);
  }
}
