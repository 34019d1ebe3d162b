/*
 * Supplies GetConfiguration objects backed by a ConfigurationRepository from its provider.
 * GetNoteFromUrlUseCase_Factory takes this type as one of its inputs.
 */
package com.qualevik.glide.person.domain.config.usecase;

import com.qualevik.glide.person.domain.config.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConfiguration_Factory implements Factory<GetConfiguration> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public GetConfiguration_Factory(Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public GetConfiguration get() {
    // The repository is resolved per call, and a new GetConfiguration is returned each time.
    return newInstance(configurationRepositoryProvider.get());
  }

  public static GetConfiguration_Factory create(Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new GetConfiguration_Factory(configurationRepositoryProvider);
  }

  /**
   * Static path for a repository that is already resolved.
   */
  public static GetConfiguration newInstance(ConfigurationRepository configurationRepository) {
    return new GetConfiguration(configurationRepository);
  }
}
