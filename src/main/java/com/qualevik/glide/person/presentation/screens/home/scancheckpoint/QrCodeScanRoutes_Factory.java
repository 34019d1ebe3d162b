/*
 * Supplies QrCodeScanRoutes to the Dagger graph, giving it the root NavigationController. Each get
 * resolves that Provider again and passes the result to newInstance, so every call returns a new
 * routes object bound to whatever controller the binding yields.
 */
package com.qualevik.glide.person.presentation.screens.home.scancheckpoint;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrCodeScanRoutes_Factory implements Factory<QrCodeScanRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public QrCodeScanRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public QrCodeScanRoutes get() {
    return newInstance(rootNavigationProvider.get());
  }

  public static QrCodeScanRoutes_Factory create(Provider<NavigationController> rootNavigationProvider) {
    return new QrCodeScanRoutes_Factory(rootNavigationProvider);
  }

  public static QrCodeScanRoutes newInstance(NavigationController rootNavigation) {
    return new QrCodeScanRoutes(rootNavigation);
  }
}
