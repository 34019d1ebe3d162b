/*
 * Supplies SendRecoveryEmailUseCase objects to dependency injection from one
 * RegistrationRepository provider. create() wraps the provider in a new factory. get() asks the
 * provider for a repository and passes it to newInstance, which returns a new use case each time.
 * newInstance alone calls the constructor and can be used directly when a repository is at hand.
 */
package com.qualevik.glide.person.domain.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendRecoveryEmailUseCase_Factory implements Factory<SendRecoveryEmailUseCase> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  public SendRecoveryEmailUseCase_Factory(
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  @Override
  public SendRecoveryEmailUseCase get() {
    return newInstance(registrationRepositoryProvider.get());
  }

  public static SendRecoveryEmailUseCase_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    return new SendRecoveryEmailUseCase_Factory(registrationRepositoryProvider);
  }

  public static SendRecoveryEmailUseCase newInstance(
      RegistrationRepository registrationRepository) {
    return new SendRecoveryEmailUseCase(registrationRepository);
  }
}
