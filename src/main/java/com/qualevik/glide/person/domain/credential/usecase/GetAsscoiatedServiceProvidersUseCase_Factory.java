/*
 * Builds GetAsscoiatedServiceProvidersUseCase objects from a provider of the credentials
 * repository. Each get() call asks the provider for a repository and constructs a new use case
 * through newInstance().
 */
package com.qualevik.glide.person.domain.credential.usecase;

import com.qualevik.glide.person.domain.credential.CredentialsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAsscoiatedServiceProvidersUseCase_Factory implements Factory<GetAsscoiatedServiceProvidersUseCase> {
  /**
   * The field is named repositoryProvider, not credentialsRepositoryProvider, and the use case
   * constructor parameter is likewise called repository.
   */
  private final Provider<CredentialsRepository> repositoryProvider;

  public GetAsscoiatedServiceProvidersUseCase_Factory(Provider<CredentialsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAsscoiatedServiceProvidersUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAsscoiatedServiceProvidersUseCase_Factory create(Provider<CredentialsRepository> repositoryProvider) {
    return new GetAsscoiatedServiceProvidersUseCase_Factory(repositoryProvider);
  }

  public static GetAsscoiatedServiceProvidersUseCase newInstance(CredentialsRepository repository) {
    return new GetAsscoiatedServiceProvidersUseCase(repository);
  }
}
