/*
 * Produces NotificationListRoutes from a provider of the root NavigationController. Nothing is
 * resolved at construction. Each get() reads the provider and passes the result to newInstance,
 * which always constructs a new routes object, and create is the static way to build the factory
 * itself.
 */
package com.qualevik.glide.person.presentation.screens.home.notifications;

import com.lantaren.lib.core.di.routes.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationListRoutes_Factory implements Factory<NotificationListRoutes> {
  private final Provider<NavigationController> rootNavigationProvider;

  public NotificationListRoutes_Factory(Provider<NavigationController> rootNavigationProvider) {
    this.rootNavigationProvider = rootNavigationProvider;
  }

  @Override
  public NotificationListRoutes get() {
    return newInstance(rootNavigationProvider.get());
  }

  public static NotificationListRoutes_Factory create(Provider<NavigationController> rootNavigationProvider) {
    return new NotificationListRoutes_Factory(rootNavigationProvider);
  }

  public static NotificationListRoutes newInstance(NavigationController rootNavigation) {
    return new NotificationListRoutes(rootNavigation);
  }
}
