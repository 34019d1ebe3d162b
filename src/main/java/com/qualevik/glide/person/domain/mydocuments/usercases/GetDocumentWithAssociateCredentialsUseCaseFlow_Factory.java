/*
 * Supplies GetDocumentWithAssociateCredentialsUseCaseFlow objects to Dagger's dependency graph
 * from a provider of MyDocumentsLocalStore. create wraps the provider once. get then asks it for a
 * store on every call and passes that store through newInstance, which callers can also use
 * directly when they already hold a store.
 */
package com.qualevik.glide.person.domain.mydocuments.usercases;

import com.qualevik.glide.person.domain.mydocuments.MyDocumentsLocalStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDocumentWithAssociateCredentialsUseCaseFlow_Factory implements Factory<GetDocumentWithAssociateCredentialsUseCaseFlow> {
  private final Provider<MyDocumentsLocalStore> myDocumentsLocalStoreProvider;

  public GetDocumentWithAssociateCredentialsUseCaseFlow_Factory(Provider<MyDocumentsLocalStore> myDocumentsLocalStoreProvider) {
    this.myDocumentsLocalStoreProvider = myDocumentsLocalStoreProvider;
  }

  @Override
  public GetDocumentWithAssociateCredentialsUseCaseFlow get() {
    // Builds a new use case on each call; any sharing of the store comes from the provider.
    return newInstance(myDocumentsLocalStoreProvider.get());
  }

  public static GetDocumentWithAssociateCredentialsUseCaseFlow_Factory create(Provider<MyDocumentsLocalStore> myDocumentsLocalStoreProvider) {
    return new GetDocumentWithAssociateCredentialsUseCaseFlow_Factory(myDocumentsLocalStoreProvider);
  }

  public static GetDocumentWithAssociateCredentialsUseCaseFlow newInstance(MyDocumentsLocalStore myDocumentsLocalStore) {
    return new GetDocumentWithAssociateCredentialsUseCaseFlow(myDocumentsLocalStore);
  }
}
