/*
 * Creates NotifyAssociateProvidersUseCase objects around the credentials repository, which is
 * reached through a provider field named repositoryProvider. The repository is fetched only when
 * get() is called, and each call constructs a new use case via newInstance().
 */
package com.qualevik.glide.person.domain.credential.usecase;

import com.qualevik.glide.person.domain.credential.CredentialsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifyAssociateProvidersUseCase_Factory implements Factory<NotifyAssociateProvidersUseCase> {
  private final Provider<CredentialsRepository> repositoryProvider;

  public NotifyAssociateProvidersUseCase_Factory(Provider<CredentialsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotifyAssociateProvidersUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Wraps a provider in a new factory without resolving any dependency yet.
   */
  public static NotifyAssociateProvidersUseCase_Factory create(Provider<CredentialsRepository> repositoryProvider) {
    return new NotifyAssociateProvidersUseCase_Factory(repositoryProvider);
  }

  public static NotifyAssociateProvidersUseCase newInstance(CredentialsRepository repository) {
    return new NotifyAssociateProvidersUseCase(repository);
  }
}
