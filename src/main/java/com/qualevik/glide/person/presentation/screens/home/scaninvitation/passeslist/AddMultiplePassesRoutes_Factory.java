/*
 * Supplies AddMultiplePassesRoutes to the Dagger graph, giving it the root NavigationController.
 * Each get resolves that Provider and passes it to newInstance, so every call yields a new routes
 * object tied to whatever controller the binding supplies.
 */
package com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMultiplePassesRoutes_Factory implements Factory<AddMultiplePassesRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public AddMultiplePassesRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public AddMultiplePassesRoutes get() {
    return newInstance(rootNavigationProvider.get());
  }

  public static AddMultiplePassesRoutes_Factory create(Provider<NavigationController> rootNavigationProvider) {
    return new AddMultiplePassesRoutes_Factory(rootNavigationProvider);
  }

  public static AddMultiplePassesRoutes newInstance(NavigationController rootNavigation) {
    return new AddMultiplePassesRoutes(rootNavigation);
  }
}
