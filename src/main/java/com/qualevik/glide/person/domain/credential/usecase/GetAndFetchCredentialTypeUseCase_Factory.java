/*
 * Provides GetAndFetchCredentialTypeUseCase objects that depend only on the credentials
 * repository. The repository provider is held from construction and called inside get(), whose
 * result is passed to newInstance(). The factory keeps no created instance, so each get() yields a
 * new one.
 */
package com.qualevik.glide.person.domain.credential.usecase;

import com.qualevik.glide.person.domain.credential.CredentialsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAndFetchCredentialTypeUseCase_Factory implements Factory<GetAndFetchCredentialTypeUseCase> {
  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  public GetAndFetchCredentialTypeUseCase_Factory(Provider<CredentialsRepository> credentialsRepositoryProvider) {
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
  }

  @Override
  public GetAndFetchCredentialTypeUseCase get() {
    return newInstance(credentialsRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it is a static factory method next to newInstance().
   */
  public static GetAndFetchCredentialTypeUseCase_Factory create(Provider<CredentialsRepository> credentialsRepositoryProvider) {
    return new GetAndFetchCredentialTypeUseCase_Factory(credentialsRepositoryProvider);
  }

  public static GetAndFetchCredentialTypeUseCase newInstance(CredentialsRepository credentialsRepository) {
    return new GetAndFetchCredentialTypeUseCase(credentialsRepository);
  }
}
