/*
 * Supplies GetUserTypeRelatedCredentialsUseCase objects that read from the local credentials
 * store. The store provider is held unchanged and queried inside get(). newInstance() passes the
 * result to the use case constructor, so the factory returns a new object on each call.
 */
package com.qualevik.glide.person.domain.credential.usecase;

import com.qualevik.glide.person.domain.credential.CredentialsLocalStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserTypeRelatedCredentialsUseCase_Factory implements Factory<GetUserTypeRelatedCredentialsUseCase> {
  private final Provider<CredentialsLocalStore> credentialsLocalStoreProvider;

  public GetUserTypeRelatedCredentialsUseCase_Factory(Provider<CredentialsLocalStore> credentialsLocalStoreProvider) {
    this.credentialsLocalStoreProvider = credentialsLocalStoreProvider;
  }

  @Override
  public GetUserTypeRelatedCredentialsUseCase get() {
    return newInstance(credentialsLocalStoreProvider.get());
  }

  public static GetUserTypeRelatedCredentialsUseCase_Factory create(Provider<CredentialsLocalStore> credentialsLocalStoreProvider) {
    return new GetUserTypeRelatedCredentialsUseCase_Factory(credentialsLocalStoreProvider);
  }

  /**
   * A direct path that needs no provider; get() uses it too.
   */
  public static GetUserTypeRelatedCredentialsUseCase newInstance(CredentialsLocalStore credentialsLocalStore) {
    return new GetUserTypeRelatedCredentialsUseCase(credentialsLocalStore);
  }
}
