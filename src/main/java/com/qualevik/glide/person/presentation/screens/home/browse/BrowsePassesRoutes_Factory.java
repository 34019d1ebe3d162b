/*
 * Builds BrowsePassesRoutes objects from a NavigationController. get() resolves the controller
 * from the provider at call time and constructs the routes via newInstance(). create() wraps a
 * provider in a new factory without calling it.
 */
package com.qualevik.glide.person.presentation.screens.home.browse;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowsePassesRoutes_Factory implements Factory<BrowsePassesRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public BrowsePassesRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public BrowsePassesRoutes get() {
    // The provider is read on every call and nothing is cached, so each call returns a distinct
    // routes object.
    return newInstance(rootNavigationProvider.get());
  }

  public static BrowsePassesRoutes_Factory create(
      Provider<NavigationController> rootNavigationProvider) {
    return new BrowsePassesRoutes_Factory(rootNavigationProvider);
  }

  public static BrowsePassesRoutes newInstance(NavigationController rootNavigation) {
    return new BrowsePassesRoutes(rootNavigation);
  }
}
