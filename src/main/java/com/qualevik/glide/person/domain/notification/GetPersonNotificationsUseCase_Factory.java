/*
 * Supplies GetPersonNotificationsUseCase objects to Dagger's dependency graph, each built on a
 * PassesRepository pulled from the provider that create wraps.
 */
package com.qualevik.glide.person.domain.notification;

import com.qualevik.glide.person.domain.passes.PassesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPersonNotificationsUseCase_Factory implements Factory<GetPersonNotificationsUseCase> {
  private final Provider<PassesRepository> passesRepositoryProvider;

  public GetPersonNotificationsUseCase_Factory(Provider<PassesRepository> passesRepositoryProvider) {
    this.passesRepositoryProvider = passesRepositoryProvider;
  }

  @Override
  public GetPersonNotificationsUseCase get() {
    // Returns a new use case on every call; the repository it gets depends on the provider, which
    // may hand out the same one each time.
    return newInstance(passesRepositoryProvider.get());
  }

  public static GetPersonNotificationsUseCase_Factory create(Provider<PassesRepository> passesRepositoryProvider) {
    return new GetPersonNotificationsUseCase_Factory(passesRepositoryProvider);
  }

  public static GetPersonNotificationsUseCase newInstance(PassesRepository passesRepository) {
    return new GetPersonNotificationsUseCase(passesRepository);
  }
}
