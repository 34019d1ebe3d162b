package com.qualevik.glide.person.presentation.screens.home.mydocuments.list;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds new MyDocumentsListRoutes around the navigation controller from the provider.
 */
public final class MyDocumentsListRoutes_Factory implements Factory<MyDocumentsListRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public MyDocumentsListRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public MyDocumentsListRoutes get() {
    // The controller is resolved at call time, so its lifetime follows its own binding.
    return newInstance(rootNavigationProvider.get());
  }

  public static MyDocumentsListRoutes_Factory create(
      Provider<NavigationController> rootNavigationProvider) {
    return new MyDocumentsListRoutes_Factory(rootNavigationProvider);
  }

  /**
   * Direct construction path with an already-resolved navigation controller.
   */
  public static MyDocumentsListRoutes newInstance(NavigationController rootNavigation) {
    return new MyDocumentsListRoutes(rootNavigation);
  }
}
