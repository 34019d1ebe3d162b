/*
 * Supplies CheckInterlineFlightPassUseCase objects to Dagger's dependency graph, built from a
 * PassesRepository and a SavePassUseCase. Both come from providers that create stores; get asks
 * each provider once per call and hands the values to newInstance.
 */
package com.qualevik.glide.person.domain.passes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInterlineFlightPassUseCase_Factory implements Factory<CheckInterlineFlightPassUseCase> {
  private final Provider<PassesRepository> passesRepositoryProvider;

  /**
   * The SavePassUseCase also comes from a provider, so this use case gets whatever instance the
   * graph supplies when get runs.
   */
  private final Provider<SavePassUseCase> savePassUseCaseProvider;

  public CheckInterlineFlightPassUseCase_Factory(Provider<PassesRepository> passesRepositoryProvider,
      Provider<SavePassUseCase> savePassUseCaseProvider) {
    this.passesRepositoryProvider = passesRepositoryProvider;
    this.savePassUseCaseProvider = savePassUseCaseProvider;
  }

  @Override
  public CheckInterlineFlightPassUseCase get() {
    return newInstance(passesRepositoryProvider.get(), savePassUseCaseProvider.get());
  }

  public static CheckInterlineFlightPassUseCase_Factory create(Provider<PassesRepository> passesRepositoryProvider,
      Provider<SavePassUseCase> savePassUseCaseProvider) {
    return new CheckInterlineFlightPassUseCase_Factory(passesRepositoryProvider, savePassUseCaseProvider);
  }

  public static CheckInterlineFlightPassUseCase newInstance(PassesRepository passesRepository, SavePassUseCase savePassUseCase) {
    return new CheckInterlineFlightPassUseCase(passesRepository, savePassUseCase);
  }
}
