/*
 * Produces RemoveCredentialByExtIdUseCase objects backed by the local credentials store;
 * RemoveCredentialByIdUseCase uses the credentials repository instead. The store provider is read
 * each time get() runs, and newInstance() wraps the store in a new use case.
 */
package com.qualevik.glide.person.domain.credential.usecase;

import com.qualevik.glide.person.domain.credential.CredentialsLocalStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveCredentialByExtIdUseCase_Factory implements Factory<RemoveCredentialByExtIdUseCase> {
  private final Provider<CredentialsLocalStore> credentialsLocalStoreProvider;

  public RemoveCredentialByExtIdUseCase_Factory(Provider<CredentialsLocalStore> credentialsLocalStoreProvider) {
    this.credentialsLocalStoreProvider = credentialsLocalStoreProvider;
  }

  @Override
  public RemoveCredentialByExtIdUseCase get() {
    return newInstance(credentialsLocalStoreProvider.get());
  }

  public static RemoveCredentialByExtIdUseCase_Factory create(Provider<CredentialsLocalStore> credentialsLocalStoreProvider) {
    return new RemoveCredentialByExtIdUseCase_Factory(credentialsLocalStoreProvider);
  }

  /**
   * Accepts a store that is already resolved; get() calls it too.
   */
  public static RemoveCredentialByExtIdUseCase newInstance(CredentialsLocalStore credentialsLocalStore) {
    return new RemoveCredentialByExtIdUseCase(credentialsLocalStore);
  }
}
