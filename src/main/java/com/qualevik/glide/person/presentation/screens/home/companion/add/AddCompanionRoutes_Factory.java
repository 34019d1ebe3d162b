/*
 * Supplies AddCompanionRoutes to Dagger from the root NavigationController. The provider is kept
 * unread and only called in get(), which passes the controller to newInstance(). Each get()
 * therefore builds a new routes object, bound to whatever controller the provider returns at that
 * moment.
 */
package com.qualevik.glide.person.presentation.screens.home.companion.add;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCompanionRoutes_Factory implements Factory<AddCompanionRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public AddCompanionRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public AddCompanionRoutes get() {
    return newInstance(rootNavigationProvider.get());
  }

  public static AddCompanionRoutes_Factory create(Provider<NavigationController> rootNavigationProvider) {
    return new AddCompanionRoutes_Factory(rootNavigationProvider);
  }

  public static AddCompanionRoutes newInstance(NavigationController rootNavigation) {
    return new AddCompanionRoutes(rootNavigation);
  }
}
