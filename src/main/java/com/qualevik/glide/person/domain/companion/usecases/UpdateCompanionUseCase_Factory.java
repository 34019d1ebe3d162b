/*
 * Supplies UpdateCompanionUseCase wired to a ConfigurationRepository and a CompanionRemoteStore.
 * Each get() reads both providers and calls newInstance, so no use case object is retained between
 * calls. Any reuse of the underlying repository or store comes from the providers' scoping.
 */
package com.qualevik.glide.person.domain.companion.usecases;

import com.qualevik.glide.person.domain.companion.CompanionRemoteStore;
import com.qualevik.glide.person.domain.config.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCompanionUseCase_Factory implements Factory<UpdateCompanionUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<CompanionRemoteStore> companionRemoteStoreProvider;

  public UpdateCompanionUseCase_Factory(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CompanionRemoteStore> companionRemoteStoreProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.companionRemoteStoreProvider = companionRemoteStoreProvider;
  }

  @Override
  public UpdateCompanionUseCase get() {
    // Configuration repository first, remote store second, matching the constructor.
    return newInstance(configurationRepositoryProvider.get(), companionRemoteStoreProvider.get());
  }

  public static UpdateCompanionUseCase_Factory create(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CompanionRemoteStore> companionRemoteStoreProvider) {
    return new UpdateCompanionUseCase_Factory(configurationRepositoryProvider, companionRemoteStoreProvider);
  }

  /**
   * Direct entry for callers holding both dependencies already.
   */
  public static UpdateCompanionUseCase newInstance(ConfigurationRepository configurationRepository, CompanionRemoteStore companionRemoteStore) {
    return new UpdateCompanionUseCase(configurationRepository, companionRemoteStore);
  }
}
