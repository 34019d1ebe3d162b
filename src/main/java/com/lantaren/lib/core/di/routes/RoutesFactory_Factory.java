/*
 * Builds RoutesFactory instances for dependency injection by taking a map from fragment classes to
 * Routes providers out of a Provider and passing it to the RoutesFactory constructor.
 */
package com.lantaren.lib.core.di.routes;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class RoutesFactory_Factory implements Factory<RoutesFactory> {
  private final Provider<Map<Class<? extends Fragment>, Provider<Routes>>> routesProvider;

  public RoutesFactory_Factory(
      Provider<Map<Class<? extends Fragment>, Provider<Routes>>> routesProvider) {
    this.routesProvider = routesProvider;
  }

  @Override
  public RoutesFactory get() {
    // The map is fetched from the provider on every get call, so each returned RoutesFactory holds
    // whatever map that call yields.
    return newInstance(routesProvider.get());
  }

  public static RoutesFactory_Factory create(
      Provider<Map<Class<? extends Fragment>, Provider<Routes>>> routesProvider) {
    return new RoutesFactory_Factory(routesProvider);
  }

  public static RoutesFactory newInstance(
      Map<Class<? extends Fragment>, Provider<Routes>> routes) {
    return new RoutesFactory(routes);
  }
}
