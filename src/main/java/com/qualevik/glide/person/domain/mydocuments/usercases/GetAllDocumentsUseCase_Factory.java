/*
 * Supplies GetAllDocumentsUseCase objects to Dagger's dependency graph, built from a provider of
 * MyDocumentsLocalStore. The graph keeps the factory that create returns and calls get, which
 * pulls a store and hands it to newInstance.
 */
package com.qualevik.glide.person.domain.mydocuments.usercases;

import com.qualevik.glide.person.domain.mydocuments.MyDocumentsLocalStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllDocumentsUseCase_Factory implements Factory<GetAllDocumentsUseCase> {
  private final Provider<MyDocumentsLocalStore> myDocumentsLocalStoreProvider;

  public GetAllDocumentsUseCase_Factory(Provider<MyDocumentsLocalStore> myDocumentsLocalStoreProvider) {
    this.myDocumentsLocalStoreProvider = myDocumentsLocalStoreProvider;
  }

  @Override
  public GetAllDocumentsUseCase get() {
    // Makes a new use case on every call; whether the store is shared is up to the provider.
    return newInstance(myDocumentsLocalStoreProvider.get());
  }

  public static GetAllDocumentsUseCase_Factory create(Provider<MyDocumentsLocalStore> myDocumentsLocalStoreProvider) {
    return new GetAllDocumentsUseCase_Factory(myDocumentsLocalStoreProvider);
  }

  public static GetAllDocumentsUseCase newInstance(MyDocumentsLocalStore myDocumentsLocalStore) {
    return new GetAllDocumentsUseCase(myDocumentsLocalStore);
  }
}
