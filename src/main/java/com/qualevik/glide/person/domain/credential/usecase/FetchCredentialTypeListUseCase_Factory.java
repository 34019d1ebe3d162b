/*
 * Makes FetchCredentialTypeListUseCase objects from a provider of the credentials repository. The
 * provider is queried each time get() runs. The repository it yields goes straight into the use
 * case constructor through newInstance(), giving a new use case per call.
 */
package com.qualevik.glide.person.domain.credential.usecase;

import com.qualevik.glide.person.domain.credential.CredentialsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchCredentialTypeListUseCase_Factory implements Factory<FetchCredentialTypeListUseCase> {
  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  public FetchCredentialTypeListUseCase_Factory(Provider<CredentialsRepository> credentialsRepositoryProvider) {
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
  }

  @Override
  public FetchCredentialTypeListUseCase get() {
    return newInstance(credentialsRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it returns a new factory that wraps the given provider.
   */
  public static FetchCredentialTypeListUseCase_Factory create(Provider<CredentialsRepository> credentialsRepositoryProvider) {
    return new FetchCredentialTypeListUseCase_Factory(credentialsRepositoryProvider);
  }

  public static FetchCredentialTypeListUseCase newInstance(CredentialsRepository credentialsRepository) {
    return new FetchCredentialTypeListUseCase(credentialsRepository);
  }
}
