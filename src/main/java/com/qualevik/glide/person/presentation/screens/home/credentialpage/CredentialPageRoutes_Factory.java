/*
 * Builds CredentialPageRoutes around a NavigationController. get() resolves the stored provider on
 * each call and passes the value to newInstance, so every call returns a new routes object.
 */
package com.qualevik.glide.person.presentation.screens.home.credentialpage;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CredentialPageRoutes_Factory implements Factory<CredentialPageRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public CredentialPageRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public CredentialPageRoutes get() {
    return newInstance(rootNavigationProvider.get());
  }

  public static CredentialPageRoutes_Factory create(
      Provider<NavigationController> rootNavigationProvider) {
    return new CredentialPageRoutes_Factory(rootNavigationProvider);
  }

  // Takes the controller directly with no provider, so a caller that already holds one can build
  // the routes without going through this factory.
  public static CredentialPageRoutes newInstance(NavigationController rootNavigation) {
    return new CredentialPageRoutes(rootNavigation);
  }
}
