/*
 * Builds ScanQrCodeRoutes for the Dagger graph and hands it the root NavigationController. Each
 * get() asks the stored provider for a controller and constructs a new routes object. newInstance
 * lets a caller that already holds a controller skip the provider.
 */
package com.qualevik.glide.person.presentation.screens.registration.scan;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanQrCodeRoutes_Factory implements Factory<ScanQrCodeRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public ScanQrCodeRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public ScanQrCodeRoutes get() {
    // The provider is read on every call, so whether the controller is shared is decided by
    // whoever bound the provider, not here.
    return newInstance(rootNavigationProvider.get());
  }

  public static ScanQrCodeRoutes_Factory create(Provider<NavigationController> rootNavigationProvider) {
    return new ScanQrCodeRoutes_Factory(rootNavigationProvider);
  }

  public static ScanQrCodeRoutes newInstance(NavigationController rootNavigation) {
    return new ScanQrCodeRoutes(rootNavigation);
  }
}
