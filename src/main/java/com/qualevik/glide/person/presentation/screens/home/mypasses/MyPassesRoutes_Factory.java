/*
 * Creates MyPassesRoutes around the root NavigationController for Dagger. The controller provider
 * is held unresolved and read on each get(), which always builds a new routes object through
 * newInstance. create and newInstance give wiring code static access.
 */
package com.qualevik.glide.person.presentation.screens.home.mypasses;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPassesRoutes_Factory implements Factory<MyPassesRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public MyPassesRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public MyPassesRoutes get() {
    return newInstance(rootNavigationProvider.get());
  }

  public static MyPassesRoutes_Factory create(Provider<NavigationController> rootNavigationProvider) {
    return new MyPassesRoutes_Factory(rootNavigationProvider);
  }

  public static MyPassesRoutes newInstance(NavigationController rootNavigation) {
    return new MyPassesRoutes(rootNavigation);
  }
}
