/*
 * Supplies FetchOrGetPassUseCase objects to Dagger's dependency graph, built from a
 * PassesRepository and a SavePassUseCase, each pulled from a provider. create keeps the providers.
 * get reads both on every call and passes them to newInstance.
 */
package com.qualevik.glide.person.domain.passes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchOrGetPassUseCase_Factory implements Factory<FetchOrGetPassUseCase> {
  private final Provider<PassesRepository> passesRepositoryProvider;

  private final Provider<SavePassUseCase> savePassUseCaseProvider;

  public FetchOrGetPassUseCase_Factory(Provider<PassesRepository> passesRepositoryProvider,
      Provider<SavePassUseCase> savePassUseCaseProvider) {
    this.passesRepositoryProvider = passesRepositoryProvider;
    this.savePassUseCaseProvider = savePassUseCaseProvider;
  }

  @Override
  public FetchOrGetPassUseCase get() {
    // Asks for the repository first, then the save use case. The new use case holds whatever
    // instances the providers return at this moment.
    return newInstance(passesRepositoryProvider.get(), savePassUseCaseProvider.get());
  }

  public static FetchOrGetPassUseCase_Factory create(Provider<PassesRepository> passesRepositoryProvider,
      Provider<SavePassUseCase> savePassUseCaseProvider) {
    return new FetchOrGetPassUseCase_Factory(passesRepositoryProvider, savePassUseCaseProvider);
  }

  public static FetchOrGetPassUseCase newInstance(PassesRepository passesRepository, SavePassUseCase savePassUseCase) {
    return new FetchOrGetPassUseCase(passesRepository, savePassUseCase);
  }
}
