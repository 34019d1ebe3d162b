/*
 * Supplies RequestAttributesUseCase objects around the credentials repository, which is obtained
 * from a provider only when get() runs. Each get() call passes that repository to newInstance()
 * and returns a new use case, since the factory holds no built instance.
 */
package com.qualevik.glide.person.domain.credential.usecase;

import com.qualevik.glide.person.domain.credential.CredentialsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestAttributesUseCase_Factory implements Factory<RequestAttributesUseCase> {
  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  public RequestAttributesUseCase_Factory(Provider<CredentialsRepository> credentialsRepositoryProvider) {
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
  }

  @Override
  public RequestAttributesUseCase get() {
    return newInstance(credentialsRepositoryProvider.get());
  }

  public static RequestAttributesUseCase_Factory create(Provider<CredentialsRepository> credentialsRepositoryProvider) {
    return new RequestAttributesUseCase_Factory(credentialsRepositoryProvider);
  }

  /**
   * Builds the use case directly from a repository the caller supplies.
   */
  public static RequestAttributesUseCase newInstance(CredentialsRepository credentialsRepository) {
    return new RequestAttributesUseCase(credentialsRepository);
  }
}
