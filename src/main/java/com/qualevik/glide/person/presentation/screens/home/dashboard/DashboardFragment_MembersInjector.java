/*
 * Sets the injected fields of an existing DashboardFragment. It fills the Android injector, view
 * model factory and routes factory declared on its base fragments, then the Resources and
 * ActivePassesAdapter the fragment declares itself. injectMembers() resolves every provider at
 * call time and writes the results straight into the fields, so the fragment sees none of them
 * before this runs.
 */
package com.qualevik.glide.person.presentation.screens.home.dashboard;

import android.content.res.Resources;
import com.lantaren.lib.core.di.routes.IRoutesFactory;
import com.lantaren.lib.core.di.viewmodel.IViewModelFactory;
import com.lantaren.lib.core.presentation.CoreFragment_MembersInjector;
import com.lantaren.lib.core.presentation.DaggerFragment_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.dashboard.adapter.ActivePassesAdapter;
import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IViewModelFactory> viewModelFactoryProvider;

  private final Provider<IRoutesFactory> routesFactoryProvider;

  private final Provider<Resources> resProvider;

  private final Provider<ActivePassesAdapter> activePassesAdapterProvider;

  public DashboardFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider,
      Provider<Resources> resProvider,
      Provider<ActivePassesAdapter> activePassesAdapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routesFactoryProvider = routesFactoryProvider;
    this.resProvider = resProvider;
    this.activePassesAdapterProvider = activePassesAdapterProvider;
  }

  // Only stores the five providers; nothing is resolved until a fragment is injected.
  public static MembersInjector<DashboardFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider,
      Provider<Resources> resProvider,
      Provider<ActivePassesAdapter> activePassesAdapterProvider) {
    return new DashboardFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, routesFactoryProvider, resProvider, activePassesAdapterProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    CoreFragment_MembersInjector.injectRoutesFactory(instance, routesFactoryProvider.get());
    // The fragment's own fields are set after the base ones. Each provider is called once per
    // injection, so if the adapter binding is unscoped, every fragment instance gets its own
    // ActivePassesAdapter.
    injectRes(instance, resProvider.get());
    injectActivePassesAdapter(instance, activePassesAdapterProvider.get());
  }

  // Both static setters assign fields directly, so res and activePassesAdapter on
  // DashboardFragment must stay assignable from this class. They can also be called alone, for
  // example to put test values in place.
  public static void injectRes(DashboardFragment instance, Resources res) {
    instance.res = res;
  }

  public static void injectActivePassesAdapter(DashboardFragment instance, ActivePassesAdapter activePassesAdapter) {
    instance.activePassesAdapter = activePassesAdapter;
  }
}
