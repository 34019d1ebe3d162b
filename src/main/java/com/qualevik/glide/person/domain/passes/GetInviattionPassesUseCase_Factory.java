/*
 * Supplies GetInviattionPassesUseCase objects to Dagger's dependency graph, built on a
 * PassesRepository from a provider. create wraps the provider. get fetches a repository on every
 * call and passes it to newInstance, so each call returns a new use case.
 */
package com.qualevik.glide.person.domain.passes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInviattionPassesUseCase_Factory implements Factory<GetInviattionPassesUseCase> {
  private final Provider<PassesRepository> passesRepositoryProvider;

  public GetInviattionPassesUseCase_Factory(Provider<PassesRepository> passesRepositoryProvider) {
    this.passesRepositoryProvider = passesRepositoryProvider;
  }

  @Override
  public GetInviattionPassesUseCase get() {
    return newInstance(passesRepositoryProvider.get());
  }

  public static GetInviattionPassesUseCase_Factory create(Provider<PassesRepository> passesRepositoryProvider) {
    return new GetInviattionPassesUseCase_Factory(passesRepositoryProvider);
  }

  public static GetInviattionPassesUseCase newInstance(PassesRepository passesRepository) {
    return new GetInviattionPassesUseCase(passesRepository);
  }
}
