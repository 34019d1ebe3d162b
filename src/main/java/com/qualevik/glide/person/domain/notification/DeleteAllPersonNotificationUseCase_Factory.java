/*
 * Supplies DeleteAllPersonNotificationUseCase objects to Dagger's dependency graph, built on a
 * PassesRepository taken from a provider. create wraps the provider once, and each get asks it for
 * a repository and builds a new use case through newInstance.
 */
package com.qualevik.glide.person.domain.notification;

import com.qualevik.glide.person.domain.passes.PassesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAllPersonNotificationUseCase_Factory implements Factory<DeleteAllPersonNotificationUseCase> {
  private final Provider<PassesRepository> passesRepositoryProvider;

  public DeleteAllPersonNotificationUseCase_Factory(Provider<PassesRepository> passesRepositoryProvider) {
    this.passesRepositoryProvider = passesRepositoryProvider;
  }

  @Override
  public DeleteAllPersonNotificationUseCase get() {
    return newInstance(passesRepositoryProvider.get());
  }

  public static DeleteAllPersonNotificationUseCase_Factory create(Provider<PassesRepository> passesRepositoryProvider) {
    return new DeleteAllPersonNotificationUseCase_Factory(passesRepositoryProvider);
  }

  /**
   * A caller that already holds a repository can also call this directly.
   */
  public static DeleteAllPersonNotificationUseCase newInstance(PassesRepository passesRepository) {
    return new DeleteAllPersonNotificationUseCase(passesRepository);
  }
}
