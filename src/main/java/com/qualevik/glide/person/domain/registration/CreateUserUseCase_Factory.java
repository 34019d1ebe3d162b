/*
 * Supplies CreateUserUseCase objects to dependency injection by holding a provider for each of its
 * two repositories and building a new use case on demand. create() and the constructor only store
 * the providers, and nothing is resolved until get() runs. newInstance is the one place the use
 * case's constructor is called.
 */
package com.qualevik.glide.person.domain.registration;

import com.qualevik.glide.person.domain.config.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateUserUseCase_Factory implements Factory<CreateUserUseCase> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public CreateUserUseCase_Factory(Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public CreateUserUseCase get() {
    // Both repositories are fetched when get() runs, not when the factory is built, so each get()
    // returns a distinct use case.
    return newInstance(registrationRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  public static CreateUserUseCase_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new CreateUserUseCase_Factory(registrationRepositoryProvider, configurationRepositoryProvider);
  }

  public static CreateUserUseCase newInstance(RegistrationRepository registrationRepository,
      ConfigurationRepository configurationRepository) {
    return new CreateUserUseCase(registrationRepository, configurationRepository);
  }
}
