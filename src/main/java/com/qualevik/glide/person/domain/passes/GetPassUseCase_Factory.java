/*
 * Supplies GetPassUseCase objects to Dagger's dependency graph. On every call, get pulls a
 * PassesRepository from the stored provider and builds a new use case through newInstance.
 */
package com.qualevik.glide.person.domain.passes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPassUseCase_Factory implements Factory<GetPassUseCase> {
  /**
   * Set once in the constructor and read only in get.
   */
  private final Provider<PassesRepository> passesRepositoryProvider;

  public GetPassUseCase_Factory(Provider<PassesRepository> passesRepositoryProvider) {
    this.passesRepositoryProvider = passesRepositoryProvider;
  }

  @Override
  public GetPassUseCase get() {
    return newInstance(passesRepositoryProvider.get());
  }

  public static GetPassUseCase_Factory create(Provider<PassesRepository> passesRepositoryProvider) {
    return new GetPassUseCase_Factory(passesRepositoryProvider);
  }

  public static GetPassUseCase newInstance(PassesRepository passesRepository) {
    return new GetPassUseCase(passesRepository);
  }
}
