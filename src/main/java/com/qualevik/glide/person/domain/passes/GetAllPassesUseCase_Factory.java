/*
 * Supplies GetAllPassesUseCase objects to Dagger's dependency graph. Each get takes a
 * PassesRepository from the provider that create stored and returns a new use case built around
 * it.
 */
package com.qualevik.glide.person.domain.passes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllPassesUseCase_Factory implements Factory<GetAllPassesUseCase> {
  private final Provider<PassesRepository> passesRepositoryProvider;

  public GetAllPassesUseCase_Factory(Provider<PassesRepository> passesRepositoryProvider) {
    this.passesRepositoryProvider = passesRepositoryProvider;
  }

  @Override
  public GetAllPassesUseCase get() {
    return newInstance(passesRepositoryProvider.get());
  }

  public static GetAllPassesUseCase_Factory create(Provider<PassesRepository> passesRepositoryProvider) {
    return new GetAllPassesUseCase_Factory(passesRepositoryProvider);
  }

  public static GetAllPassesUseCase newInstance(PassesRepository passesRepository) {
    // Builds the use case straight from a repository, without a provider.
    return new GetAllPassesUseCase(passesRepository);
  }
}
