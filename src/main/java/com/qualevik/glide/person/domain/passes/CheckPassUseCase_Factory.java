/*
 * Supplies CheckPassUseCase objects to Dagger's dependency graph, built on both a PassesRepository
 * and a CredentialsRepository. create stores the two providers. get asks each provider for a
 * repository, passes them in that order to newInstance, and returns a new use case on every call.
 */
package com.qualevik.glide.person.domain.passes;

import com.qualevik.glide.person.domain.credential.CredentialsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckPassUseCase_Factory implements Factory<CheckPassUseCase> {
  private final Provider<PassesRepository> passesRepositoryProvider;

  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  public CheckPassUseCase_Factory(Provider<PassesRepository> passesRepositoryProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider) {
    this.passesRepositoryProvider = passesRepositoryProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
  }

  @Override
  public CheckPassUseCase get() {
    return newInstance(passesRepositoryProvider.get(), credentialsRepositoryProvider.get());
  }

  public static CheckPassUseCase_Factory create(Provider<PassesRepository> passesRepositoryProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider) {
    return new CheckPassUseCase_Factory(passesRepositoryProvider, credentialsRepositoryProvider);
  }

  /**
   * Takes repositories that are already built, for callers that do not go through providers. The
   * passes repository comes first and the credentials repository second.
   */
  public static CheckPassUseCase newInstance(PassesRepository passesRepository, CredentialsRepository credentialsRepository) {
    return new CheckPassUseCase(passesRepository, credentialsRepository);
  }
}
