/*
 * Injects an AddCompanionFragment through its class chain. The android injector goes to the
 * DaggerFragment level, the view model and routes factories go to the CoreFragment level, and the
 * configuration use case goes to the fragment's own userConf field. Providers are only stored
 * until injectMembers, which asks each one for a value every time it runs.
 */
package com.qualevik.glide.person.presentation.screens.home.companion.add;

import com.lantaren.lib.core.di.routes.IRoutesFactory;
import com.lantaren.lib.core.di.viewmodel.IViewModelFactory;
import com.lantaren.lib.core.presentation.CoreFragment_MembersInjector;
import com.lantaren.lib.core.presentation.DaggerFragment_MembersInjector;
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration;
import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddCompanionFragment_MembersInjector implements MembersInjector<AddCompanionFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IViewModelFactory> viewModelFactoryProvider;

  private final Provider<IRoutesFactory> routesFactoryProvider;

  private final Provider<GetConfiguration> userConfProvider;

  public AddCompanionFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider,
      Provider<GetConfiguration> userConfProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routesFactoryProvider = routesFactoryProvider;
    this.userConfProvider = userConfProvider;
  }

  public static MembersInjector<AddCompanionFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider,
      Provider<GetConfiguration> userConfProvider) {
    return new AddCompanionFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, routesFactoryProvider, userConfProvider);
  }

  @Override
  public void injectMembers(AddCompanionFragment instance) {
    // Base classes are filled from the top down, so the inherited fields are already in place when
    // userConf is set.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    CoreFragment_MembersInjector.injectRoutesFactory(instance, routesFactoryProvider.get());
    injectUserConf(instance, userConfProvider.get());
  }

  // Writes the field directly, so userConf must stay visible outside the fragment, and renaming it
  // means changing this method too.
  public static void injectUserConf(AddCompanionFragment instance, GetConfiguration userConf) {
    instance.userConf = userConf;
  }
}
