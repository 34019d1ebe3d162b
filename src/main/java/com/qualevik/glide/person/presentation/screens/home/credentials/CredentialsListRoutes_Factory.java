/*
 * Supplies CredentialsListRoutes to Dagger, wrapping the NavigationController obtained from
 * rootNavigationProvider into a new routes object on every call to get.
 */
package com.qualevik.glide.person.presentation.screens.home.credentials;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialsListRoutes_Factory implements Factory<CredentialsListRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public CredentialsListRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public CredentialsListRoutes get() {
    return newInstance(rootNavigationProvider.get());
  }

  public static CredentialsListRoutes_Factory create(
      Provider<NavigationController> rootNavigationProvider) {
    return new CredentialsListRoutes_Factory(rootNavigationProvider);
  }

  /**
   * Lets a caller that already holds a NavigationController build the routes without a provider.
   */
  public static CredentialsListRoutes newInstance(NavigationController rootNavigation) {
    return new CredentialsListRoutes(rootNavigation);
  }
}
