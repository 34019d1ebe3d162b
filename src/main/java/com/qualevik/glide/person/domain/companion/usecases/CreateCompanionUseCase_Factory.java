/*
 * Assembles a CreateCompanionUseCase from a ConfigurationRepository and a CompanionRemoteStore,
 * each taken from its own provider. The factory keeps the providers, not their values, so every
 * get() resolves both again and returns a new use case. The repository or store is shared only
 * through the providers' own scoping.
 */
package com.qualevik.glide.person.domain.companion.usecases;

import com.qualevik.glide.person.domain.companion.CompanionRemoteStore;
import com.qualevik.glide.person.domain.config.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateCompanionUseCase_Factory implements Factory<CreateCompanionUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<CompanionRemoteStore> companionRemoteStoreProvider;

  public CreateCompanionUseCase_Factory(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CompanionRemoteStore> companionRemoteStoreProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.companionRemoteStoreProvider = companionRemoteStoreProvider;
  }

  @Override
  public CreateCompanionUseCase get() {
    // Arguments follow the constructor's order, configuration repository first and remote store
    // second; the two types differ, so swapping them would not compile.
    return newInstance(configurationRepositoryProvider.get(), companionRemoteStoreProvider.get());
  }

  public static CreateCompanionUseCase_Factory create(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CompanionRemoteStore> companionRemoteStoreProvider) {
    return new CreateCompanionUseCase_Factory(configurationRepositoryProvider, companionRemoteStoreProvider);
  }

  public static CreateCompanionUseCase newInstance(ConfigurationRepository configurationRepository, CompanionRemoteStore companionRemoteStore) {
    return new CreateCompanionUseCase(configurationRepository, companionRemoteStore);
  }
}
