package com.qualevik.glide.person.domain.passes;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new GetPersonNotificationsUseCase backed by the provided PassesRepository.
 */
public final class GetPersonNotificationsUseCase_Factory implements Factory<GetPersonNotificationsUseCase> {
  private final Provider<PassesRepository> passesRepositoryProvider;

  public GetPersonNotificationsUseCase_Factory(
      Provider<PassesRepository> passesRepositoryProvider) {
    this.passesRepositoryProvider = passesRepositoryProvider;
  }

  @Override
  public GetPersonNotificationsUseCase get() {
    // Provider lookup happens per call, so repository scoping is decided elsewhere.
    return newInstance(passesRepositoryProvider.get());
  }

  public static GetPersonNotificationsUseCase_Factory create(
      Provider<PassesRepository> passesRepositoryProvider) {
    return new GetPersonNotificationsUseCase_Factory(passesRepositoryProvider);
  }

  /**
   * Builds the use case from a resolved repository without a provider.
   */
  public static GetPersonNotificationsUseCase newInstance(PassesRepository passesRepository) {
    return new GetPersonNotificationsUseCase(passesRepository);
  }
}
