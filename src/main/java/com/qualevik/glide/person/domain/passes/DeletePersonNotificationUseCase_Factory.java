package com.qualevik.glide.person.domain.passes;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new DeletePersonNotificationUseCase backed by whatever PassesRepository the
 * provider supplies.
 */
public final class DeletePersonNotificationUseCase_Factory implements Factory<DeletePersonNotificationUseCase> {
  private final Provider<PassesRepository> passesRepositoryProvider;

  public DeletePersonNotificationUseCase_Factory(
      Provider<PassesRepository> passesRepositoryProvider) {
    this.passesRepositoryProvider = passesRepositoryProvider;
  }

  @Override
  public DeletePersonNotificationUseCase get() {
    // Provider lookup happens per call, so repository scoping is decided elsewhere.
    return newInstance(passesRepositoryProvider.get());
  }

  public static DeletePersonNotificationUseCase_Factory create(
      Provider<PassesRepository> passesRepositoryProvider) {
    return new DeletePersonNotificationUseCase_Factory(passesRepositoryProvider);
  }

  /**
   * Builds the use case from a resolved repository without a provider.
   */
  public static DeletePersonNotificationUseCase newInstance(PassesRepository passesRepository) {
    return new DeletePersonNotificationUseCase(passesRepository);
  }
}
