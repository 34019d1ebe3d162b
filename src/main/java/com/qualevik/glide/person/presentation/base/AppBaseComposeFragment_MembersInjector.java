/*
 * Fills the injectable fields of an existing AppBaseComposeFragment. injectMembers first sets the
 * Android injector through DaggerFragment_MembersInjector, then sets the view-model factory
 * through injectViewModelFactory. Both values are taken from the providers at the time of that
 * call, so a fragment injected twice gets fresh lookups each time.
 */
package com.qualevik.glide.person.presentation.base;

import com.lantaren.lib.core.di.viewmodel.IViewModelFactory;
import com.lantaren.lib.core.presentation.DaggerFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AppBaseComposeFragment_MembersInjector implements MembersInjector<AppBaseComposeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IViewModelFactory> viewModelFactoryProvider;

  public AppBaseComposeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AppBaseComposeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider) {
    return new AppBaseComposeFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AppBaseComposeFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static so that injectors for subclasses can set this field without an instance of
   * this class, as AppBaseComposeRouteFragment_MembersInjector does. It writes the field directly,
   * so viewModelFactory must stay visible to this package.
   */
  public static void injectViewModelFactory(AppBaseComposeFragment instance,
      IViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
