/*
 * Supplies FetchCredentialTypeUseCase objects, each built around the credentials repository that a
 * stored provider returns. Nothing is resolved at construction. get() reads the provider and calls
 * newInstance(), so repeated get() calls produce separate use case objects.
 */
package com.qualevik.glide.person.domain.credential.usecase;

import com.qualevik.glide.person.domain.credential.CredentialsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchCredentialTypeUseCase_Factory implements Factory<FetchCredentialTypeUseCase> {
  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  public FetchCredentialTypeUseCase_Factory(Provider<CredentialsRepository> credentialsRepositoryProvider) {
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
  }

  @Override
  public FetchCredentialTypeUseCase get() {
    return newInstance(credentialsRepositoryProvider.get());
  }

  public static FetchCredentialTypeUseCase_Factory create(Provider<CredentialsRepository> credentialsRepositoryProvider) {
    return new FetchCredentialTypeUseCase_Factory(credentialsRepositoryProvider);
  }

  /**
   * Usable without any provider when the repository is already at hand.
   */
  public static FetchCredentialTypeUseCase newInstance(CredentialsRepository credentialsRepository) {
    return new FetchCredentialTypeUseCase(credentialsRepository);
  }
}
