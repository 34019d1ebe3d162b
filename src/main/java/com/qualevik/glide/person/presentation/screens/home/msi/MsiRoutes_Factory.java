/*
 * Provides MsiRoutes to Dagger from the root NavigationController. The provider is read only in
 * get(), and newInstance() then calls the constructor, so every call returns new routes.
 */
package com.qualevik.glide.person.presentation.screens.home.msi;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsiRoutes_Factory implements Factory<MsiRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public MsiRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public MsiRoutes get() {
    return newInstance(rootNavigationProvider.get());
  }

  public static MsiRoutes_Factory create(Provider<NavigationController> rootNavigationProvider) {
    return new MsiRoutes_Factory(rootNavigationProvider);
  }

  public static MsiRoutes newInstance(NavigationController rootNavigation) {
    return new MsiRoutes(rootNavigation);
  }
}
