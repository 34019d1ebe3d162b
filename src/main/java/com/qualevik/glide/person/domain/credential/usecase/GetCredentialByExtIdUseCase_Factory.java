/*
 * Produces GetCredentialByExtIdUseCase objects backed by the local credentials store, not the
 * repository that most use cases here rely on. The store provider is saved at construction and
 * read on each get(). newInstance() wraps the returned store in a new use case.
 */
package com.qualevik.glide.person.domain.credential.usecase;

import com.qualevik.glide.person.domain.credential.CredentialsLocalStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCredentialByExtIdUseCase_Factory implements Factory<GetCredentialByExtIdUseCase> {
  private final Provider<CredentialsLocalStore> credentialsLocalStoreProvider;

  public GetCredentialByExtIdUseCase_Factory(Provider<CredentialsLocalStore> credentialsLocalStoreProvider) {
    this.credentialsLocalStoreProvider = credentialsLocalStoreProvider;
  }

  @Override
  public GetCredentialByExtIdUseCase get() {
    return newInstance(credentialsLocalStoreProvider.get());
  }

  public static GetCredentialByExtIdUseCase_Factory create(Provider<CredentialsLocalStore> credentialsLocalStoreProvider) {
    return new GetCredentialByExtIdUseCase_Factory(credentialsLocalStoreProvider);
  }

  /**
   * Builds the use case from a store the caller already holds.
   */
  public static GetCredentialByExtIdUseCase newInstance(CredentialsLocalStore credentialsLocalStore) {
    return new GetCredentialByExtIdUseCase(credentialsLocalStore);
  }
}
