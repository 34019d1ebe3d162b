/*
 * Supplies CheckpointScanResultRoutes to the Dagger graph with the root NavigationController. Each
 * get resolves the controller Provider once and passes it to newInstance, so repeated calls give
 * separate routes objects. Whether they share one controller depends on that Provider's binding.
 */
package com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckpointScanResultRoutes_Factory implements Factory<CheckpointScanResultRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public CheckpointScanResultRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public CheckpointScanResultRoutes get() {
    return newInstance(rootNavigationProvider.get());
  }

  public static CheckpointScanResultRoutes_Factory create(Provider<NavigationController> rootNavigationProvider) {
    return new CheckpointScanResultRoutes_Factory(rootNavigationProvider);
  }

  public static CheckpointScanResultRoutes newInstance(NavigationController rootNavigation) {
    return new CheckpointScanResultRoutes(rootNavigation);
  }
}
