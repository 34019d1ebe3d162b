/*
 * Builds ObserveUserTypeCredentialsWithStatusUseCase from two data sources, the passes repository
 * and the local credentials store, each behind a provider. Both are resolved inside get(), never
 * at construction, and handed to newInstance() in that order. The resulting use case is one of the
 * two inputs of GetPrincipalPassStatusUseCase, so this factory sits beneath that one when both are
 * injected.
 */
package com.qualevik.glide.person.domain.credential.usecase;

import com.qualevik.glide.person.domain.credential.CredentialsLocalStore;
import com.qualevik.glide.person.domain.passes.PassesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveUserTypeCredentialsWithStatusUseCase_Factory implements Factory<ObserveUserTypeCredentialsWithStatusUseCase> {
  private final Provider<PassesRepository> passesRepositoryProvider;

  private final Provider<CredentialsLocalStore> credentialsLocalStoreProvider;

  public ObserveUserTypeCredentialsWithStatusUseCase_Factory(Provider<PassesRepository> passesRepositoryProvider,
      Provider<CredentialsLocalStore> credentialsLocalStoreProvider) {
    this.passesRepositoryProvider = passesRepositoryProvider;
    this.credentialsLocalStoreProvider = credentialsLocalStoreProvider;
  }

  @Override
  public ObserveUserTypeCredentialsWithStatusUseCase get() {
    // The passes repository goes first and the local store second, as the use case constructor
    // expects. The two types differ, so swapping them would not compile.
    return newInstance(passesRepositoryProvider.get(), credentialsLocalStoreProvider.get());
  }

  public static ObserveUserTypeCredentialsWithStatusUseCase_Factory create(Provider<PassesRepository> passesRepositoryProvider,
      Provider<CredentialsLocalStore> credentialsLocalStoreProvider) {
    return new ObserveUserTypeCredentialsWithStatusUseCase_Factory(passesRepositoryProvider, credentialsLocalStoreProvider);
  }

  public static ObserveUserTypeCredentialsWithStatusUseCase newInstance(PassesRepository passesRepository, CredentialsLocalStore credentialsLocalStore) {
    return new ObserveUserTypeCredentialsWithStatusUseCase(passesRepository, credentialsLocalStore);
  }
}
