/*
 * Supplies DeletePersonNotificationUseCase objects to Dagger's dependency graph, built on a
 * PassesRepository pulled from its provider. get builds a new use case on every call and fetches
 * the repository from the provider each time.
 */
package com.qualevik.glide.person.domain.notification;

import com.qualevik.glide.person.domain.passes.PassesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePersonNotificationUseCase_Factory implements Factory<DeletePersonNotificationUseCase> {
  private final Provider<PassesRepository> passesRepositoryProvider;

  public DeletePersonNotificationUseCase_Factory(Provider<PassesRepository> passesRepositoryProvider) {
    this.passesRepositoryProvider = passesRepositoryProvider;
  }

  @Override
  public DeletePersonNotificationUseCase get() {
    // The repository is requested here, not in the constructor, so it is obtained only when a use
    // case is needed.
    return newInstance(passesRepositoryProvider.get());
  }

  public static DeletePersonNotificationUseCase_Factory create(Provider<PassesRepository> passesRepositoryProvider) {
    return new DeletePersonNotificationUseCase_Factory(passesRepositoryProvider);
  }

  public static DeletePersonNotificationUseCase newInstance(PassesRepository passesRepository) {
    return new DeletePersonNotificationUseCase(passesRepository);
  }
}
