/*
 * Builds MyDocumentDetailsRoutes for Dagger from a provider of the root NavigationController. The
 * controller is read only when get() runs, not when the factory is made. Each get() constructs a
 * fresh routes object through newInstance, which wiring code can also call directly with a
 * controller it already holds.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.details;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDocumentDetailsRoutes_Factory implements Factory<MyDocumentDetailsRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public MyDocumentDetailsRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public MyDocumentDetailsRoutes get() {
    return newInstance(rootNavigationProvider.get());
  }

  public static MyDocumentDetailsRoutes_Factory create(Provider<NavigationController> rootNavigationProvider) {
    return new MyDocumentDetailsRoutes_Factory(rootNavigationProvider);
  }

  public static MyDocumentDetailsRoutes newInstance(NavigationController rootNavigation) {
    return new MyDocumentDetailsRoutes(rootNavigation);
  }
}
