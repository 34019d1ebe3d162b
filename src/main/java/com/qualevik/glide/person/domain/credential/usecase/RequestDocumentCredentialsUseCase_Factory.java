/*
 * Creates RequestDocumentCredentialsUseCase objects that depend only on the credentials
 * repository. The factory stores the repository provider and resolves it inside get(), then calls
 * newInstance() to construct the use case. Every get() returns a separate object, and nothing is
 * resolved while the factory is only being created.
 */
package com.qualevik.glide.person.domain.credential.usecase;

import com.qualevik.glide.person.domain.credential.CredentialsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestDocumentCredentialsUseCase_Factory implements Factory<RequestDocumentCredentialsUseCase> {
  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  public RequestDocumentCredentialsUseCase_Factory(Provider<CredentialsRepository> credentialsRepositoryProvider) {
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
  }

  @Override
  public RequestDocumentCredentialsUseCase get() {
    return newInstance(credentialsRepositoryProvider.get());
  }

  public static RequestDocumentCredentialsUseCase_Factory create(Provider<CredentialsRepository> credentialsRepositoryProvider) {
    // Returns a new factory on each call and caches nothing.
    return new RequestDocumentCredentialsUseCase_Factory(credentialsRepositoryProvider);
  }

  public static RequestDocumentCredentialsUseCase newInstance(CredentialsRepository credentialsRepository) {
    return new RequestDocumentCredentialsUseCase(credentialsRepository);
  }
}
