/*
 * Creates GetMyCompanionsUseCase by resolving a ConfigurationRepository and a CompanionRemoteStore
 * from their providers at get() time. Holding providers lets the factory exist before either
 * dependency is ready, and every get() constructs a separate use case.
 */
package com.qualevik.glide.person.domain.companion.usecases;

import com.qualevik.glide.person.domain.companion.CompanionRemoteStore;
import com.qualevik.glide.person.domain.config.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyCompanionsUseCase_Factory implements Factory<GetMyCompanionsUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<CompanionRemoteStore> companionRemoteStoreProvider;

  public GetMyCompanionsUseCase_Factory(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CompanionRemoteStore> companionRemoteStoreProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.companionRemoteStoreProvider = companionRemoteStoreProvider;
  }

  @Override
  public GetMyCompanionsUseCase get() {
    // Java evaluates these arguments left to right, so the configuration provider is always asked
    // first.
    return newInstance(configurationRepositoryProvider.get(), companionRemoteStoreProvider.get());
  }

  public static GetMyCompanionsUseCase_Factory create(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CompanionRemoteStore> companionRemoteStoreProvider) {
    return new GetMyCompanionsUseCase_Factory(configurationRepositoryProvider, companionRemoteStoreProvider);
  }

  /**
   * Parameter order mirrors the use case's constructor.
   */
  public static GetMyCompanionsUseCase newInstance(ConfigurationRepository configurationRepository, CompanionRemoteStore companionRemoteStore) {
    return new GetMyCompanionsUseCase(configurationRepository, companionRemoteStore);
  }
}
