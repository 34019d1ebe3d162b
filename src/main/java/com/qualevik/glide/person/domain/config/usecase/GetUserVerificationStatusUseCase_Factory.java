/*
 * Builds GetUserVerificationStatusUseCase objects for injection from two providers, one for the
 * configuration repository and one for the registration repository. The constructor and create()
 * only store the providers and resolve nothing. get() asks each provider for its value and hands
 * both to newInstance(), which calls the use case constructor. Every get() call yields a new use
 * case object, since this class keeps no built instance.
 */
package com.qualevik.glide.person.domain.config.usecase;

import com.qualevik.glide.person.domain.config.ConfigurationRepository;
import com.qualevik.glide.person.domain.registration.RegistrationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserVerificationStatusUseCase_Factory implements Factory<GetUserVerificationStatusUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  public GetUserVerificationStatusUseCase_Factory(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  @Override
  public GetUserVerificationStatusUseCase get() {
    // The configuration repository is fetched before the registration repository, in the order of
    // the use case constructor's parameters.
    return newInstance(configurationRepositoryProvider.get(), registrationRepositoryProvider.get());
  }

  public static GetUserVerificationStatusUseCase_Factory create(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    return new GetUserVerificationStatusUseCase_Factory(configurationRepositoryProvider, registrationRepositoryProvider);
  }

  public static GetUserVerificationStatusUseCase newInstance(ConfigurationRepository configurationRepository, RegistrationRepository registrationRepository) {
    return new GetUserVerificationStatusUseCase(configurationRepository, registrationRepository);
  }
}
