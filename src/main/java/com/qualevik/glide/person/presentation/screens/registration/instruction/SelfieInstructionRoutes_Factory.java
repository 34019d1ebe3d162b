/*
 * Dagger factory that builds SelfieInstructionRoutes from a NavigationController provider. get
 * asks the provider for a controller on every call and passes it to newInstance, so each call
 * makes a new routes object. create only wraps the provider and builds nothing.
 */
package com.qualevik.glide.person.presentation.screens.registration.instruction;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfieInstructionRoutes_Factory implements Factory<SelfieInstructionRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public SelfieInstructionRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public SelfieInstructionRoutes get() {
    return newInstance(rootNavigationProvider.get());
  }

  public static SelfieInstructionRoutes_Factory create(Provider<NavigationController> rootNavigationProvider) {
    return new SelfieInstructionRoutes_Factory(rootNavigationProvider);
  }

  public static SelfieInstructionRoutes newInstance(NavigationController rootNavigation) {
    return new SelfieInstructionRoutes(rootNavigation);
  }
}
