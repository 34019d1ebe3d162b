/*
 * Supplies GetMyPassesUseCase objects to Dagger's dependency graph from a PassesRepository
 * provider. create wraps the provider, and get builds a new use case on each call.
 */
package com.qualevik.glide.person.domain.passes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyPassesUseCase_Factory implements Factory<GetMyPassesUseCase> {
  private final Provider<PassesRepository> passesRepositoryProvider;

  public GetMyPassesUseCase_Factory(Provider<PassesRepository> passesRepositoryProvider) {
    this.passesRepositoryProvider = passesRepositoryProvider;
  }

  @Override
  public GetMyPassesUseCase get() {
    return newInstance(passesRepositoryProvider.get());
  }

  public static GetMyPassesUseCase_Factory create(Provider<PassesRepository> passesRepositoryProvider) {
    return new GetMyPassesUseCase_Factory(passesRepositoryProvider);
  }

  /**
   * Builds the use case directly for a caller that already holds a repository.
   */
  public static GetMyPassesUseCase newInstance(PassesRepository passesRepository) {
    return new GetMyPassesUseCase(passesRepository);
  }
}
