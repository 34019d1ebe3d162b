/*
 * Supplies AddListToMyPassesUseCase objects to Dagger's dependency graph from two providers, one
 * for FetchCredentialTypeListUseCase and one for PassesRepository. create stores both. get asks
 * each provider for a value and passes the two values to newInstance, which builds the use case.
 */
package com.qualevik.glide.person.domain.passes;

import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddListToMyPassesUseCase_Factory implements Factory<AddListToMyPassesUseCase> {
  private final Provider<FetchCredentialTypeListUseCase> fetchCredentialTypeListUseCaseProvider;

  private final Provider<PassesRepository> passesRepositoryProvider;

  public AddListToMyPassesUseCase_Factory(Provider<FetchCredentialTypeListUseCase> fetchCredentialTypeListUseCaseProvider,
      Provider<PassesRepository> passesRepositoryProvider) {
    this.fetchCredentialTypeListUseCaseProvider = fetchCredentialTypeListUseCaseProvider;
    this.passesRepositoryProvider = passesRepositoryProvider;
  }

  @Override
  public AddListToMyPassesUseCase get() {
    // Java evaluates arguments left to right, so the credential type list use case is requested
    // before the repository. If either provider throws, no use case is built.
    return newInstance(fetchCredentialTypeListUseCaseProvider.get(), passesRepositoryProvider.get());
  }

  public static AddListToMyPassesUseCase_Factory create(Provider<FetchCredentialTypeListUseCase> fetchCredentialTypeListUseCaseProvider,
      Provider<PassesRepository> passesRepositoryProvider) {
    return new AddListToMyPassesUseCase_Factory(fetchCredentialTypeListUseCaseProvider, passesRepositoryProvider);
  }

  public static AddListToMyPassesUseCase newInstance(FetchCredentialTypeListUseCase fetchCredentialTypeListUseCase, PassesRepository passesRepository) {
    return new AddListToMyPassesUseCase(fetchCredentialTypeListUseCase, passesRepository);
  }
}
