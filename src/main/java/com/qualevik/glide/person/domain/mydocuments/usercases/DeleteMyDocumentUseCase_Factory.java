/*
 * Builds DeleteMyDocumentUseCase from two sources, the my-documents local store and the
 * credentials repository, which makes it the only factory here that links document storage to
 * credentials. Both providers are kept from construction and resolved inside get(). get() passes
 * the store first and the repository second to newInstance(), and each call yields a new use case.
 */
package com.qualevik.glide.person.domain.mydocuments.usercases;

import com.qualevik.glide.person.domain.credential.CredentialsRepository;
import com.qualevik.glide.person.domain.mydocuments.MyDocumentsLocalStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteMyDocumentUseCase_Factory implements Factory<DeleteMyDocumentUseCase> {
  private final Provider<MyDocumentsLocalStore> myDocumentsLocalStoreProvider;

  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  public DeleteMyDocumentUseCase_Factory(Provider<MyDocumentsLocalStore> myDocumentsLocalStoreProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider) {
    this.myDocumentsLocalStoreProvider = myDocumentsLocalStoreProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
  }

  @Override
  public DeleteMyDocumentUseCase get() {
    return newInstance(myDocumentsLocalStoreProvider.get(), credentialsRepositoryProvider.get());
  }

  public static DeleteMyDocumentUseCase_Factory create(Provider<MyDocumentsLocalStore> myDocumentsLocalStoreProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider) {
    return new DeleteMyDocumentUseCase_Factory(myDocumentsLocalStoreProvider, credentialsRepositoryProvider);
  }

  /**
   * The argument order matches the use case constructor: local store, then repository. The two
   * types differ, so swapping them would not compile.
   */
  public static DeleteMyDocumentUseCase newInstance(MyDocumentsLocalStore myDocumentsLocalStore, CredentialsRepository credentialsRepository) {
    return new DeleteMyDocumentUseCase(myDocumentsLocalStore, credentialsRepository);
  }
}
