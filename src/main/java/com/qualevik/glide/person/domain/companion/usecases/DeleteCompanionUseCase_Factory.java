/*
 * Builds DeleteCompanionUseCase from the same pair of inputs as the other companion use cases: a
 * ConfigurationRepository and a CompanionRemoteStore. Both are resolved lazily in get(), and each
 * call yields a distinct use case because newInstance always invokes the constructor.
 */
package com.qualevik.glide.person.domain.companion.usecases;

import com.qualevik.glide.person.domain.companion.CompanionRemoteStore;
import com.qualevik.glide.person.domain.config.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteCompanionUseCase_Factory implements Factory<DeleteCompanionUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<CompanionRemoteStore> companionRemoteStoreProvider;

  public DeleteCompanionUseCase_Factory(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CompanionRemoteStore> companionRemoteStoreProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.companionRemoteStoreProvider = companionRemoteStoreProvider;
  }

  @Override
  public DeleteCompanionUseCase get() {
    // The providers are read left to right, so a failure building the configuration repository
    // happens before the remote store is requested.
    return newInstance(configurationRepositoryProvider.get(), companionRemoteStoreProvider.get());
  }

  public static DeleteCompanionUseCase_Factory create(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CompanionRemoteStore> companionRemoteStoreProvider) {
    return new DeleteCompanionUseCase_Factory(configurationRepositoryProvider, companionRemoteStoreProvider);
  }

  /**
   * Static path for callers that already hold both dependencies.
   */
  public static DeleteCompanionUseCase newInstance(ConfigurationRepository configurationRepository, CompanionRemoteStore companionRemoteStore) {
    return new DeleteCompanionUseCase(configurationRepository, companionRemoteStore);
  }
}
