/*
 * Supplies MyDocumentsRoutes to Dagger from the root NavigationController provider. get() reads
 * the provider each time and passes the controller to newInstance(), so every call builds a new
 * routes object for the controller current at that moment.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDocumentsRoutes_Factory implements Factory<MyDocumentsRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public MyDocumentsRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public MyDocumentsRoutes get() {
    return newInstance(rootNavigationProvider.get());
  }

  public static MyDocumentsRoutes_Factory create(Provider<NavigationController> rootNavigationProvider) {
    return new MyDocumentsRoutes_Factory(rootNavigationProvider);
  }

  public static MyDocumentsRoutes newInstance(NavigationController rootNavigation) {
    return new MyDocumentsRoutes(rootNavigation);
  }
}
