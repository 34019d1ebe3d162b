/*
 * Fills the injectable fields of an existing AppBaseComposeRouteFragment for any Route type that
 * extends Routes. injectMembers sets three fields in order: the Android injector via
 * DaggerFragment_MembersInjector, the view-model factory via
 * AppBaseComposeFragment_MembersInjector, and the routes factory via this class's own
 * injectRoutesFactory. Each value is read from its provider at the time of that call.
 */
package com.qualevik.glide.person.presentation.base;

import com.lantaren.lib.core.di.routes.IRoutesFactory;
import com.lantaren.lib.core.di.routes.Routes;
import com.lantaren.lib.core.di.viewmodel.IViewModelFactory;
import com.lantaren.lib.core.presentation.DaggerFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AppBaseComposeRouteFragment_MembersInjector<Route extends Routes> implements MembersInjector<AppBaseComposeRouteFragment<Route>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IViewModelFactory> viewModelFactoryProvider;

  private final Provider<IRoutesFactory> routesFactoryProvider;

  public AppBaseComposeRouteFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routesFactoryProvider = routesFactoryProvider;
  }

  /**
   * Generic so that one create() call yields an injector typed to the caller's Route. None of the
   * provider types depend on Route, so the type parameter only narrows which fragments the
   * injector accepts.
   */
  public static <Route extends Routes> MembersInjector<AppBaseComposeRouteFragment<Route>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider) {
    return new AppBaseComposeRouteFragment_MembersInjector<Route>(androidInjectorProvider, viewModelFactoryProvider, routesFactoryProvider);
  }

  @Override
  public void injectMembers(AppBaseComposeRouteFragment<Route> instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppBaseComposeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRoutesFactory(instance, routesFactoryProvider.get());
  }

  /**
   * Public and static like injectViewModelFactory, so it can be called without an injector
   * instance. It assigns routesFactory directly, so that field must stay visible to this package.
   */
  public static <Route extends Routes> void injectRoutesFactory(
      AppBaseComposeRouteFragment<Route> instance, IRoutesFactory routesFactory) {
    instance.routesFactory = routesFactory;
  }
}
