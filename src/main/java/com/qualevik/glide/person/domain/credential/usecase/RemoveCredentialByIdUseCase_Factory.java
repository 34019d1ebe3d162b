/*
 * Makes RemoveCredentialByIdUseCase objects from a credentials repository provider, whereas
 * removal by external id goes through the local store. get() reads the provider on each call and
 * builds a new use case via newInstance(), keeping no reference to what it returns.
 */
package com.qualevik.glide.person.domain.credential.usecase;

import com.qualevik.glide.person.domain.credential.CredentialsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveCredentialByIdUseCase_Factory implements Factory<RemoveCredentialByIdUseCase> {
  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  public RemoveCredentialByIdUseCase_Factory(Provider<CredentialsRepository> credentialsRepositoryProvider) {
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
  }

  @Override
  public RemoveCredentialByIdUseCase get() {
    return newInstance(credentialsRepositoryProvider.get());
  }

  /**
   * A static alternative to the constructor with the same result.
   */
  public static RemoveCredentialByIdUseCase_Factory create(Provider<CredentialsRepository> credentialsRepositoryProvider) {
    return new RemoveCredentialByIdUseCase_Factory(credentialsRepositoryProvider);
  }

  public static RemoveCredentialByIdUseCase newInstance(CredentialsRepository credentialsRepository) {
    return new RemoveCredentialByIdUseCase(credentialsRepository);
  }
}
