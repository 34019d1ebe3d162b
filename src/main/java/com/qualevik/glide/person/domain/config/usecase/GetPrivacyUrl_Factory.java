/*
 * Creates GetPrivacyUrl from a ConfigurationRepository and a PassesRepository, resolving both from
 * their providers on each get(). PassesRepository is also consumed by GetValidJwtsByPassUseCase
 * and GetUserSpecificTokenUseCase, so when its provider is scoped these use cases share one
 * repository instance.
 */
package com.qualevik.glide.person.domain.config.usecase;

import com.qualevik.glide.person.domain.config.ConfigurationRepository;
import com.qualevik.glide.person.domain.passes.PassesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPrivacyUrl_Factory implements Factory<GetPrivacyUrl> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<PassesRepository> passesRepositoryProvider;

  public GetPrivacyUrl_Factory(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<PassesRepository> passesRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.passesRepositoryProvider = passesRepositoryProvider;
  }

  @Override
  public GetPrivacyUrl get() {
    // The configuration provider is read before the passes provider.
    return newInstance(configurationRepositoryProvider.get(), passesRepositoryProvider.get());
  }

  public static GetPrivacyUrl_Factory create(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<PassesRepository> passesRepositoryProvider) {
    return new GetPrivacyUrl_Factory(configurationRepositoryProvider, passesRepositoryProvider);
  }

  /**
   * Static path that builds the use case from repositories already resolved.
   */
  public static GetPrivacyUrl newInstance(ConfigurationRepository configurationRepository, PassesRepository passesRepository) {
    return new GetPrivacyUrl(configurationRepository, passesRepository);
  }
}
