/*
 * Supplies GetActivePassesUseCase objects to Dagger's dependency graph from a PassesRepository
 * provider and a GetPrincipalPassStatusUseCase provider. create stores both providers, and get
 * asks each for a value once per call. newInstance passes the two values to the use case
 * constructor in that order.
 */
package com.qualevik.glide.person.domain.passes;

import com.qualevik.glide.person.domain.credential.usecase.GetPrincipalPassStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActivePassesUseCase_Factory implements Factory<GetActivePassesUseCase> {
  private final Provider<PassesRepository> passesRepositoryProvider;

  /**
   * Held as a provider, so the status use case is obtained only when get runs, not when the
   * factory is built.
   */
  private final Provider<GetPrincipalPassStatusUseCase> getPrincipalPassStatusUseCaseProvider;

  public GetActivePassesUseCase_Factory(Provider<PassesRepository> passesRepositoryProvider,
      Provider<GetPrincipalPassStatusUseCase> getPrincipalPassStatusUseCaseProvider) {
    this.passesRepositoryProvider = passesRepositoryProvider;
    this.getPrincipalPassStatusUseCaseProvider = getPrincipalPassStatusUseCaseProvider;
  }

  @Override
  public GetActivePassesUseCase get() {
    return newInstance(passesRepositoryProvider.get(), getPrincipalPassStatusUseCaseProvider.get());
  }

  public static GetActivePassesUseCase_Factory create(Provider<PassesRepository> passesRepositoryProvider,
      Provider<GetPrincipalPassStatusUseCase> getPrincipalPassStatusUseCaseProvider) {
    return new GetActivePassesUseCase_Factory(passesRepositoryProvider, getPrincipalPassStatusUseCaseProvider);
  }

  public static GetActivePassesUseCase newInstance(PassesRepository passesRepository, GetPrincipalPassStatusUseCase getPrincipalPassStatusUseCase) {
    return new GetActivePassesUseCase(passesRepository, getPrincipalPassStatusUseCase);
  }
}
