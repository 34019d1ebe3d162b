package com.qualevik.glide.person.domain.credential.usecase;

import com.qualevik.glide.person.domain.credential.CredentialsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new CancelCredentialUseCase; nothing here keeps a single instance.
 */
public final class CancelCredentialUseCase_Factory implements Factory<CancelCredentialUseCase> {
  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  public CancelCredentialUseCase_Factory(
      Provider<CredentialsRepository> credentialsRepositoryProvider) {
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
  }

  @Override
  public CancelCredentialUseCase get() {
    // The repository is fetched from its provider at each call rather than once at construction.
    return newInstance(credentialsRepositoryProvider.get());
  }

  public static CancelCredentialUseCase_Factory create(
      Provider<CredentialsRepository> credentialsRepositoryProvider) {
    return new CancelCredentialUseCase_Factory(credentialsRepositoryProvider);
  }

  /**
   * Direct construction path used when the repository is already in hand.
   */
  public static CancelCredentialUseCase newInstance(CredentialsRepository credentialsRepository) {
    return new CancelCredentialUseCase(credentialsRepository);
  }
}
