/*
 * Creates CompanionListRoutes for Dagger from the root NavigationController provider. Nothing is
 * resolved at construction. get() fetches the controller and calls newInstance(), so every call
 * makes new routes, while newInstance() alone builds them from a ready controller.
 */
package com.qualevik.glide.person.presentation.screens.home.companion.list;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionListRoutes_Factory implements Factory<CompanionListRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public CompanionListRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public CompanionListRoutes get() {
    return newInstance(rootNavigationProvider.get());
  }

  public static CompanionListRoutes_Factory create(Provider<NavigationController> rootNavigationProvider) {
    return new CompanionListRoutes_Factory(rootNavigationProvider);
  }

  public static CompanionListRoutes newInstance(NavigationController rootNavigation) {
    return new CompanionListRoutes(rootNavigation);
  }
}
