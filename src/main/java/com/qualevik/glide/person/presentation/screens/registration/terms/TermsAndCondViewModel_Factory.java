/*
 * Constructs TermsAndCondViewModel from a RegistrationRepository and a ConfigurationRepository,
 * both held as providers until get() is called. Each get() yields a new view model. Whether the
 * repositories it receives are shared depends only on how the providers were bound.
 */
package com.qualevik.glide.person.presentation.screens.registration.terms;

import com.qualevik.glide.person.domain.config.ConfigurationRepository;
import com.qualevik.glide.person.domain.registration.RegistrationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsAndCondViewModel_Factory implements Factory<TermsAndCondViewModel> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public TermsAndCondViewModel_Factory(Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public TermsAndCondViewModel get() {
    // The registration repository is fetched before the configuration repository, matching the
    // constructor's parameter order.
    return newInstance(registrationRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  public static TermsAndCondViewModel_Factory create(Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new TermsAndCondViewModel_Factory(registrationRepositoryProvider, configurationRepositoryProvider);
  }

  public static TermsAndCondViewModel newInstance(RegistrationRepository registrationRepository,
      ConfigurationRepository configurationRepository) {
    // Tests can call newInstance with fake repositories directly, with no providers involved.
    return new TermsAndCondViewModel(registrationRepository, configurationRepository);
  }
}
