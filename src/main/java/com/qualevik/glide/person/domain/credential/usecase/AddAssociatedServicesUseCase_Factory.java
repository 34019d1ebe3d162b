/*
 * Builds AddAssociatedServicesUseCase from a passes repository and a
 * FetchCredentialTypeListUseCase, each reached through a provider. Both are resolved at get() time
 * and passed to newInstance(), so every request for the use case gets a newly constructed object.
 * One dependency is another use case from this package, so building this one also builds or
 * fetches that one.
 */
package com.qualevik.glide.person.domain.credential.usecase;

import com.qualevik.glide.person.domain.passes.PassesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAssociatedServicesUseCase_Factory implements Factory<AddAssociatedServicesUseCase> {
  private final Provider<PassesRepository> passesRepositoryProvider;

  /**
   * Supplies the credential type list use case, which in turn needs a credentials repository.
   */
  private final Provider<FetchCredentialTypeListUseCase> fetchCredentialTypeListUseCaseProvider;

  public AddAssociatedServicesUseCase_Factory(Provider<PassesRepository> passesRepositoryProvider,
      Provider<FetchCredentialTypeListUseCase> fetchCredentialTypeListUseCaseProvider) {
    this.passesRepositoryProvider = passesRepositoryProvider;
    this.fetchCredentialTypeListUseCaseProvider = fetchCredentialTypeListUseCaseProvider;
  }

  @Override
  public AddAssociatedServicesUseCase get() {
    return newInstance(passesRepositoryProvider.get(), fetchCredentialTypeListUseCaseProvider.get());
  }

  public static AddAssociatedServicesUseCase_Factory create(Provider<PassesRepository> passesRepositoryProvider,
      Provider<FetchCredentialTypeListUseCase> fetchCredentialTypeListUseCaseProvider) {
    return new AddAssociatedServicesUseCase_Factory(passesRepositoryProvider, fetchCredentialTypeListUseCaseProvider);
  }

  public static AddAssociatedServicesUseCase newInstance(PassesRepository passesRepository, FetchCredentialTypeListUseCase fetchCredentialTypeListUseCase) {
    return new AddAssociatedServicesUseCase(passesRepository, fetchCredentialTypeListUseCase);
  }
}
