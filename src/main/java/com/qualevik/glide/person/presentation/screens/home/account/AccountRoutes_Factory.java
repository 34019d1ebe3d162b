/*
 * Builds AccountRoutes from the root navigation controller. get reads the provider on each call
 * and hands the value to newInstance, which calls the constructor, so every get returns a new
 * routes object. create only wraps the provider.
 */
package com.qualevik.glide.person.presentation.screens.home.account;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRoutes_Factory implements Factory<AccountRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public AccountRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public AccountRoutes get() {
    return newInstance(rootNavigationProvider.get());
  }

  public static AccountRoutes_Factory create(Provider<NavigationController> rootNavigationProvider) {
    return new AccountRoutes_Factory(rootNavigationProvider);
  }

  public static AccountRoutes newInstance(NavigationController rootNavigation) {
    return new AccountRoutes(rootNavigation);
  }
}
