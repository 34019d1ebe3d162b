/*
 * Builds DataDownloadRoutes objects around a NavigationController. get() asks the held provider
 * for a controller on every call and passes it to newInstance(). create() wraps a provider in a
 * new factory, and newInstance() skips the provider entirely.
 */
package com.qualevik.glide.person.presentation.screens.home.account.datadownload;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataDownloadRoutes_Factory implements Factory<DataDownloadRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public DataDownloadRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public DataDownloadRoutes get() {
    // The controller is fetched here rather than in the constructor, so the provider is consulted
    // only when routes are actually requested.
    return newInstance(rootNavigationProvider.get());
  }

  public static DataDownloadRoutes_Factory create(
      Provider<NavigationController> rootNavigationProvider) {
    return new DataDownloadRoutes_Factory(rootNavigationProvider);
  }

  public static DataDownloadRoutes newInstance(NavigationController rootNavigation) {
    return new DataDownloadRoutes(rootNavigation);
  }
}
