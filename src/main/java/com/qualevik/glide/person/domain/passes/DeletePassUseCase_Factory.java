/*
 * Supplies DeletePassUseCase objects to Dagger's dependency graph. get pulls a PassesRepository
 * from the provider that create wraps and builds a new use case from it through newInstance.
 */
package com.qualevik.glide.person.domain.passes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePassUseCase_Factory implements Factory<DeletePassUseCase> {
  private final Provider<PassesRepository> passesRepositoryProvider;

  public DeletePassUseCase_Factory(Provider<PassesRepository> passesRepositoryProvider) {
    this.passesRepositoryProvider = passesRepositoryProvider;
  }

  @Override
  public DeletePassUseCase get() {
    // Fetches the repository on each call; the factory never keeps it in a field.
    return newInstance(passesRepositoryProvider.get());
  }

  public static DeletePassUseCase_Factory create(Provider<PassesRepository> passesRepositoryProvider) {
    return new DeletePassUseCase_Factory(passesRepositoryProvider);
  }

  public static DeletePassUseCase newInstance(PassesRepository passesRepository) {
    return new DeletePassUseCase(passesRepository);
  }
}
