/*
 * Supplies AddPassRoutes to Dagger, building each instance around the NavigationController taken
 * from rootNavigationProvider.
 */
package com.qualevik.glide.person.presentation.screens.home.addpass;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPassRoutes_Factory implements Factory<AddPassRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public AddPassRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public AddPassRoutes get() {
    // Resolves the controller when get is called, not when the factory is built.
    return newInstance(rootNavigationProvider.get());
  }

  public static AddPassRoutes_Factory create(Provider<NavigationController> rootNavigationProvider) {
    return new AddPassRoutes_Factory(rootNavigationProvider);
  }

  public static AddPassRoutes newInstance(NavigationController rootNavigation) {
    return new AddPassRoutes(rootNavigation);
  }
}
