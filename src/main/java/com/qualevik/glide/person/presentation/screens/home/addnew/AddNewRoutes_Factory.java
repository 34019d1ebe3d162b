/*
 * Produces AddNewRoutes objects that wrap a NavigationController. get() resolves the controller
 * from the provider on each call and constructs the routes through newInstance(). create() is a
 * static wrapper around the constructor.
 */
package com.qualevik.glide.person.presentation.screens.home.addnew;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddNewRoutes_Factory implements Factory<AddNewRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public AddNewRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public AddNewRoutes get() {
    // Controller lookup is deferred to this point, so the factory itself can exist before any
    // controller is available.
    return newInstance(rootNavigationProvider.get());
  }

  public static AddNewRoutes_Factory create(
      Provider<NavigationController> rootNavigationProvider) {
    return new AddNewRoutes_Factory(rootNavigationProvider);
  }

  public static AddNewRoutes newInstance(NavigationController rootNavigation) {
    return new AddNewRoutes(rootNavigation);
  }
}
