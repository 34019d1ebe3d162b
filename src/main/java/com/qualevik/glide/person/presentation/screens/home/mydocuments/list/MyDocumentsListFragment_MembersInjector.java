package com.qualevik.glide.person.presentation.screens.home.mydocuments.list;

import com.lantaren.lib.core.di.routes.IRoutesFactory;
import com.lantaren.lib.core.di.viewmodel.IViewModelFactory;
import com.lantaren.lib.core.presentation.CoreFragment_MembersInjector;
import com.lantaren.lib.core.presentation.DaggerFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of MyDocumentsListFragment, including those declared in its base
 * fragment classes.
 */
public final class MyDocumentsListFragment_MembersInjector implements MembersInjector<MyDocumentsListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IViewModelFactory> viewModelFactoryProvider;

  private final Provider<IRoutesFactory> routesFactoryProvider;

  private final Provider<MyDocumentsListAdapter> listAdapterProvider;

  public MyDocumentsListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider,
      Provider<MyDocumentsListAdapter> listAdapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routesFactoryProvider = routesFactoryProvider;
    this.listAdapterProvider = listAdapterProvider;
  }

  public static MembersInjector<MyDocumentsListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider,
      Provider<MyDocumentsListAdapter> listAdapterProvider) {
    return new MyDocumentsListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, routesFactoryProvider, listAdapterProvider);
  }

  @Override
  public void injectMembers(MyDocumentsListFragment instance) {
    // Base-class fields are injected before the fragment's own field, so by the time the adapter
    // is set the inherited injector, view-model factory and routes factory are already present.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    CoreFragment_MembersInjector.injectRoutesFactory(instance, routesFactoryProvider.get());
    // The adapter provider is queried per injection, so a fragment gets its own adapter unless the
    // binding is scoped.
    injectListAdapter(instance, listAdapterProvider.get());
  }

  /**
   * Writes the field directly, so listAdapter must stay non-private and visible to this package.
   */
  public static void injectListAdapter(MyDocumentsListFragment instance,
      MyDocumentsListAdapter listAdapter) {
    instance.listAdapter = listAdapter;
  }
}
