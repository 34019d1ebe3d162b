/*
 * Fills the five injectable fields of a CredentialPageFragment, calling each stored provider once
 * per injectMembers call and handing the value to a static setter. The order runs from the base
 * type outward: first the Android injector through DaggerFragment's setter, then the view model
 * and routes factories through CoreFragment's setters, and last the fragment's own two use-case
 * fields. The constructor and create only store the providers, so nothing is resolved until
 * injectMembers runs.
 */
package com.qualevik.glide.person.presentation.screens.home.credentialpage;

import com.qualevik.glide.person.domain.config.usecase.GetConfiguration;
import com.qualevik.glide.person.domain.credential.usecase.GetCredentialArgsByExtId;
import com.lantaren.lib.core.di.routes.IRoutesFactory;
import com.lantaren.lib.core.di.viewmodel.IViewModelFactory;
import com.lantaren.lib.core.presentation.CoreFragment_MembersInjector;
import com.lantaren.lib.core.presentation.DaggerFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CredentialPageFragment_MembersInjector implements MembersInjector<CredentialPageFragment> {
  // Each field holds a provider rather than a value, so every injectMembers call asks it again.
  // Whether two fragments end up sharing one instance depends on how that provider is scoped.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IViewModelFactory> viewModelFactoryProvider;

  private final Provider<IRoutesFactory> routesFactoryProvider;

  private final Provider<GetCredentialArgsByExtId> getCredentialArgsByExtIdProvider;

  private final Provider<GetConfiguration> getUserConfigurationProvider;

  public CredentialPageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider,
      Provider<GetCredentialArgsByExtId> getCredentialArgsByExtIdProvider,
      Provider<GetConfiguration> getUserConfigurationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routesFactoryProvider = routesFactoryProvider;
    this.getCredentialArgsByExtIdProvider = getCredentialArgsByExtIdProvider;
    this.getUserConfigurationProvider = getUserConfigurationProvider;
  }

  public static MembersInjector<CredentialPageFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider,
      Provider<GetCredentialArgsByExtId> getCredentialArgsByExtIdProvider,
      Provider<GetConfiguration> getUserConfigurationProvider) {
    return new CredentialPageFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, routesFactoryProvider, getCredentialArgsByExtIdProvider, getUserConfigurationProvider);
  }

  // Needs a non-null fragment, because the setters write to its fields. If any provider's get()
  // throws, the fields set before that point stay set and the later ones keep their previous
  // values.
  @Override
  public void injectMembers(CredentialPageFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    CoreFragment_MembersInjector.injectRoutesFactory(instance, routesFactoryProvider.get());
    injectGetCredentialArgsByExtId(instance, getCredentialArgsByExtIdProvider.get());
    injectGetUserConfiguration(instance, getUserConfigurationProvider.get());
  }

  // Writes the field directly, so that field must not be private to CredentialPageFragment.
  // Because this method is public and static, it can set this one field without building the whole
  // injector.
  public static void injectGetCredentialArgsByExtId(CredentialPageFragment instance,
      GetCredentialArgsByExtId getCredentialArgsByExtId) {
    instance.getCredentialArgsByExtId = getCredentialArgsByExtId;
  }

  public static void injectGetUserConfiguration(CredentialPageFragment instance,
      GetConfiguration getUserConfiguration) {
    instance.getUserConfiguration = getUserConfiguration;
  }
}
