/*
 * Makes UserPassRoutes from the root NavigationController for Dagger. The controller provider is
 * not read until get(), so creating the factory resolves nothing. Each get() then constructs a new
 * routes object through newInstance, which can also be called with a controller already in hand.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.user;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPassRoutes_Factory implements Factory<UserPassRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public UserPassRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public UserPassRoutes get() {
    return newInstance(rootNavigationProvider.get());
  }

  public static UserPassRoutes_Factory create(Provider<NavigationController> rootNavigationProvider) {
    return new UserPassRoutes_Factory(rootNavigationProvider);
  }

  public static UserPassRoutes newInstance(NavigationController rootNavigation) {
    return new UserPassRoutes(rootNavigation);
  }
}
