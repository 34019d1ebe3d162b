/*
 * Builds RequestBiometricsUseCase objects from a credentials repository provider, in the same
 * shape as the attribute and document request factories next to it. The provider is held unchanged
 * and read inside get(). newInstance() wraps the result in a new use case.
 */
package com.qualevik.glide.person.domain.credential.usecase;

import com.qualevik.glide.person.domain.credential.CredentialsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestBiometricsUseCase_Factory implements Factory<RequestBiometricsUseCase> {
  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  public RequestBiometricsUseCase_Factory(Provider<CredentialsRepository> credentialsRepositoryProvider) {
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
  }

  @Override
  public RequestBiometricsUseCase get() {
    return newInstance(credentialsRepositoryProvider.get());
  }

  public static RequestBiometricsUseCase_Factory create(Provider<CredentialsRepository> credentialsRepositoryProvider) {
    return new RequestBiometricsUseCase_Factory(credentialsRepositoryProvider);
  }

  /**
   * Needs a resolved repository; callers that do not use injection can call it directly.
   */
  public static RequestBiometricsUseCase newInstance(CredentialsRepository credentialsRepository) {
    return new RequestBiometricsUseCase(credentialsRepository);
  }
}
