/*
 * Supplies SavePassUseCase objects to Dagger's dependency graph from three providers:
 * PassesRepository, FetchCredentialTypeListUseCase and AddAssociatedServicesUseCase. create stores
 * the providers once. Each get asks all three for a value and hands the values, in that order, to
 * newInstance, which calls the use case constructor. CheckInterlineFlightPassUseCase_Factory and
 * FetchOrGetPassUseCase_Factory take a SavePassUseCase through a provider, which this factory can
 * back.
 */
package com.qualevik.glide.person.domain.passes;

import com.qualevik.glide.person.domain.credential.usecase.AddAssociatedServicesUseCase;
import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavePassUseCase_Factory implements Factory<SavePassUseCase> {
  private final Provider<PassesRepository> passesRepositoryProvider;

  private final Provider<FetchCredentialTypeListUseCase> fetchCredentialTypeListUseCaseProvider;

  private final Provider<AddAssociatedServicesUseCase> addAssociatedServicesUseCaseProvider;

  public SavePassUseCase_Factory(Provider<PassesRepository> passesRepositoryProvider,
      Provider<FetchCredentialTypeListUseCase> fetchCredentialTypeListUseCaseProvider,
      Provider<AddAssociatedServicesUseCase> addAssociatedServicesUseCaseProvider) {
    this.passesRepositoryProvider = passesRepositoryProvider;
    this.fetchCredentialTypeListUseCaseProvider = fetchCredentialTypeListUseCaseProvider;
    this.addAssociatedServicesUseCaseProvider = addAssociatedServicesUseCaseProvider;
  }

  @Override
  public SavePassUseCase get() {
    // Arguments are evaluated left to right, so the repository is requested first and the
    // associated services use case last. If any provider throws, the later ones are not asked and
    // no use case is built.
    return newInstance(passesRepositoryProvider.get(), fetchCredentialTypeListUseCaseProvider.get(), addAssociatedServicesUseCaseProvider.get());
  }

  public static SavePassUseCase_Factory create(Provider<PassesRepository> passesRepositoryProvider,
      Provider<FetchCredentialTypeListUseCase> fetchCredentialTypeListUseCaseProvider,
      Provider<AddAssociatedServicesUseCase> addAssociatedServicesUseCaseProvider) {
    return new SavePassUseCase_Factory(passesRepositoryProvider, fetchCredentialTypeListUseCaseProvider, addAssociatedServicesUseCaseProvider);
  }

  public static SavePassUseCase newInstance(PassesRepository passesRepository, FetchCredentialTypeListUseCase fetchCredentialTypeListUseCase, AddAssociatedServicesUseCase addAssociatedServicesUseCase) {
    return new SavePassUseCase(passesRepository, fetchCredentialTypeListUseCase, addAssociatedServicesUseCase);
  }
}
