/*
 * Creates StoreJwtUseCase instances wired to a CredentialsLocalStore. The store comes from a
 * provider that is read inside get(), not in the constructor, so building the factory does not yet
 * require the store.
 */
package com.qualevik.glide.person.domain.checkpoint;

import com.qualevik.glide.person.domain.credential.CredentialsLocalStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreJwtUseCase_Factory implements Factory<StoreJwtUseCase> {
  private final Provider<CredentialsLocalStore> credentialsLocalStoreProvider;

  public StoreJwtUseCase_Factory(Provider<CredentialsLocalStore> credentialsLocalStoreProvider) {
    this.credentialsLocalStoreProvider = credentialsLocalStoreProvider;
  }

  @Override
  public StoreJwtUseCase get() {
    return newInstance(credentialsLocalStoreProvider.get());
  }

  public static StoreJwtUseCase_Factory create(Provider<CredentialsLocalStore> credentialsLocalStoreProvider) {
    return new StoreJwtUseCase_Factory(credentialsLocalStoreProvider);
  }

  /**
   * Shared by get() and by callers that already hold a store.
   */
  public static StoreJwtUseCase newInstance(CredentialsLocalStore credentialsLocalStore) {
    return new StoreJwtUseCase(credentialsLocalStore);
  }
}
