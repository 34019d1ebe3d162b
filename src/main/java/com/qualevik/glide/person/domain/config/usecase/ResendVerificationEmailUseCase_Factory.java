/*
 * Produces ResendVerificationEmailUseCase objects whose only dependency is a registration
 * repository supplied by a provider. The provider is read on each get() call, never in the
 * constructor. Each call therefore builds a new use case around whatever repository the provider
 * returns at that moment.
 */
package com.qualevik.glide.person.domain.config.usecase;

import com.qualevik.glide.person.domain.registration.RegistrationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResendVerificationEmailUseCase_Factory implements Factory<ResendVerificationEmailUseCase> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  public ResendVerificationEmailUseCase_Factory(Provider<RegistrationRepository> registrationRepositoryProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  @Override
  public ResendVerificationEmailUseCase get() {
    return newInstance(registrationRepositoryProvider.get());
  }

  public static ResendVerificationEmailUseCase_Factory create(Provider<RegistrationRepository> registrationRepositoryProvider) {
    return new ResendVerificationEmailUseCase_Factory(registrationRepositoryProvider);
  }

  /**
   * The direct construction path that get() also uses; it takes a repository that is already
   * resolved.
   */
  public static ResendVerificationEmailUseCase newInstance(RegistrationRepository registrationRepository) {
    return new ResendVerificationEmailUseCase(registrationRepository);
  }
}
