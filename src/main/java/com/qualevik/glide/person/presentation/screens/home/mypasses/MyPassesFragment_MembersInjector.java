/*
 * Fills the injectable fields of a MyPassesFragment: first the Android injector and the view model
 * and routes factories it inherits, then its own MyPassesAdapter. The four providers are stored at
 * construction and read only when injectMembers runs, once each per call. injectAdapter is public
 * and static, so wiring code can set the adapter on an instance by itself.
 */
package com.qualevik.glide.person.presentation.screens.home.mypasses;

import com.lantaren.lib.core.di.routes.IRoutesFactory;
import com.lantaren.lib.core.di.viewmodel.IViewModelFactory;
import com.lantaren.lib.core.presentation.CoreFragment_MembersInjector;
import com.lantaren.lib.core.presentation.DaggerFragment_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.mypasses.adapter.MyPassesAdapter;
import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyPassesFragment_MembersInjector implements MembersInjector<MyPassesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IViewModelFactory> viewModelFactoryProvider;

  private final Provider<IRoutesFactory> routesFactoryProvider;

  private final Provider<MyPassesAdapter> adapterProvider;

  public MyPassesFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider,
      Provider<MyPassesAdapter> adapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routesFactoryProvider = routesFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MyPassesFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider,
      Provider<MyPassesAdapter> adapterProvider) {
    return new MyPassesFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, routesFactoryProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MyPassesFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    CoreFragment_MembersInjector.injectRoutesFactory(instance, routesFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(MyPassesFragment instance, MyPassesAdapter adapter) {
    // This is a plain field assignment, so the fragment's adapter field cannot be private. Calling
    // it again replaces the adapter without any check.
    instance.adapter = adapter;
  }
}
