/*
 * Supplies ClearUserConfigUseCase objects wired to a ConfigurationRepository. The repository is
 * taken from the provider at each get(), so the factory itself never holds a repository.
 */
package com.qualevik.glide.person.domain.config.usecase;

import com.qualevik.glide.person.domain.config.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearUserConfigUseCase_Factory implements Factory<ClearUserConfigUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public ClearUserConfigUseCase_Factory(Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public ClearUserConfigUseCase get() {
    // Each call constructs a fresh use case.
    return newInstance(configurationRepositoryProvider.get());
  }

  public static ClearUserConfigUseCase_Factory create(Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new ClearUserConfigUseCase_Factory(configurationRepositoryProvider);
  }

  /**
   * Static path for a repository that is already resolved.
   */
  public static ClearUserConfigUseCase newInstance(ConfigurationRepository configurationRepository) {
    return new ClearUserConfigUseCase(configurationRepository);
  }
}
