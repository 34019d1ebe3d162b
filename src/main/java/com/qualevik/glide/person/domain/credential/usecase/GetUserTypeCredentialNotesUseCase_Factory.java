/*
 * Makes GetUserTypeCredentialNotesUseCase objects from a local credentials store provider. The
 * provider is read only in get(), which passes the store to newInstance() to build a new use case.
 * This use case is the sole input of GetUserTypeNotesbyCredentialListUseCase, so building that one
 * through injection also needs this one.
 */
package com.qualevik.glide.person.domain.credential.usecase;

import com.qualevik.glide.person.domain.credential.CredentialsLocalStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserTypeCredentialNotesUseCase_Factory implements Factory<GetUserTypeCredentialNotesUseCase> {
  private final Provider<CredentialsLocalStore> credentialsLocalStoreProvider;

  public GetUserTypeCredentialNotesUseCase_Factory(Provider<CredentialsLocalStore> credentialsLocalStoreProvider) {
    this.credentialsLocalStoreProvider = credentialsLocalStoreProvider;
  }

  @Override
  public GetUserTypeCredentialNotesUseCase get() {
    return newInstance(credentialsLocalStoreProvider.get());
  }

  public static GetUserTypeCredentialNotesUseCase_Factory create(Provider<CredentialsLocalStore> credentialsLocalStoreProvider) {
    return new GetUserTypeCredentialNotesUseCase_Factory(credentialsLocalStoreProvider);
  }

  /**
   * The same construction that get() uses, for a store already in hand.
   */
  public static GetUserTypeCredentialNotesUseCase newInstance(CredentialsLocalStore credentialsLocalStore) {
    return new GetUserTypeCredentialNotesUseCase(credentialsLocalStore);
  }
}
