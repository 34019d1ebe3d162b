/*
 * Supplies GetRecentDocumentsUseCase objects to Dagger's dependency graph from a provider of
 * MyDocumentsLocalStore. get pulls one store from the provider per call and passes it to
 * newInstance, so each call returns a new use case.
 */
package com.qualevik.glide.person.domain.mydocuments.usercases;

import com.qualevik.glide.person.domain.mydocuments.MyDocumentsLocalStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecentDocumentsUseCase_Factory implements Factory<GetRecentDocumentsUseCase> {
  private final Provider<MyDocumentsLocalStore> myDocumentsLocalStoreProvider;

  public GetRecentDocumentsUseCase_Factory(Provider<MyDocumentsLocalStore> myDocumentsLocalStoreProvider) {
    this.myDocumentsLocalStoreProvider = myDocumentsLocalStoreProvider;
  }

  @Override
  public GetRecentDocumentsUseCase get() {
    return newInstance(myDocumentsLocalStoreProvider.get());
  }

  public static GetRecentDocumentsUseCase_Factory create(Provider<MyDocumentsLocalStore> myDocumentsLocalStoreProvider) {
    return new GetRecentDocumentsUseCase_Factory(myDocumentsLocalStoreProvider);
  }

  /**
   * Skips the provider, for callers that already hold a store.
   */
  public static GetRecentDocumentsUseCase newInstance(MyDocumentsLocalStore myDocumentsLocalStore) {
    return new GetRecentDocumentsUseCase(myDocumentsLocalStore);
  }
}
