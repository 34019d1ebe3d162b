/*
 * Supplies RecoverUserUseCase objects to dependency injection from a RegistrationRepository
 * provider and a ConfigurationRepository provider. The factory stores only the providers, so
 * building it through create() or its constructor resolves nothing. get() resolves both and passes
 * them, in constructor order, to newInstance.
 */
package com.qualevik.glide.person.domain.registration;

import com.qualevik.glide.person.domain.config.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecoverUserUseCase_Factory implements Factory<RecoverUserUseCase> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public RecoverUserUseCase_Factory(Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public RecoverUserUseCase get() {
    // Each call asks both providers afresh and calls the constructor through newInstance, so two
    // get() calls yield two separate RecoverUserUseCase objects.
    return newInstance(registrationRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  public static RecoverUserUseCase_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new RecoverUserUseCase_Factory(registrationRepositoryProvider, configurationRepositoryProvider);
  }

  public static RecoverUserUseCase newInstance(RegistrationRepository registrationRepository,
      ConfigurationRepository configurationRepository) {
    return new RecoverUserUseCase(registrationRepository, configurationRepository);
  }
}
