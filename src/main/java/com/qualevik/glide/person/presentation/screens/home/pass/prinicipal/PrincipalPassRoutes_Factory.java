/*
 * Builds PrincipalPassRoutes from the root NavigationController. The provider is stored as given
 * and read only inside get(), which passes the controller to newInstance. newInstance always calls
 * the constructor, so each get() yields a separate routes object, and create offers a static way
 * to make the factory.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.prinicipal;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrincipalPassRoutes_Factory implements Factory<PrincipalPassRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public PrincipalPassRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public PrincipalPassRoutes get() {
    return newInstance(rootNavigationProvider.get());
  }

  public static PrincipalPassRoutes_Factory create(Provider<NavigationController> rootNavigationProvider) {
    return new PrincipalPassRoutes_Factory(rootNavigationProvider);
  }

  public static PrincipalPassRoutes newInstance(NavigationController rootNavigation) {
    return new PrincipalPassRoutes(rootNavigation);
  }
}
