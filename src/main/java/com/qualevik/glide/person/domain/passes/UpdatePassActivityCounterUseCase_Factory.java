/*
 * Supplies UpdatePassActivityCounterUseCase objects to Dagger's dependency graph, built on a
 * PassesRepository from a provider. create wraps the provider. get fetches a repository on each
 * call and returns a new use case from newInstance.
 */
package com.qualevik.glide.person.domain.passes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePassActivityCounterUseCase_Factory implements Factory<UpdatePassActivityCounterUseCase> {
  private final Provider<PassesRepository> passesRepositoryProvider;

  public UpdatePassActivityCounterUseCase_Factory(Provider<PassesRepository> passesRepositoryProvider) {
    this.passesRepositoryProvider = passesRepositoryProvider;
  }

  @Override
  public UpdatePassActivityCounterUseCase get() {
    return newInstance(passesRepositoryProvider.get());
  }

  public static UpdatePassActivityCounterUseCase_Factory create(Provider<PassesRepository> passesRepositoryProvider) {
    return new UpdatePassActivityCounterUseCase_Factory(passesRepositoryProvider);
  }

  public static UpdatePassActivityCounterUseCase newInstance(PassesRepository passesRepository) {
    // Skips the provider when a repository is already at hand.
    return new UpdatePassActivityCounterUseCase(passesRepository);
  }
}
