/*
 * Creates GetBearerTokenUseCase from a ConfigurationRepository and a SingleShotAuthUseCase, each
 * resolved from its provider when get() runs. GetUserSpecificTokenUseCase_Factory in this package
 * takes this use case as a dependency.
 */
package com.qualevik.glide.person.domain.config.usecase;

import com.qualevik.glide.person.domain.config.ConfigurationRepository;
import com.qualevik.nfc.fido.interactors.SingleShotAuthUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBearerTokenUseCase_Factory implements Factory<GetBearerTokenUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<SingleShotAuthUseCase> authUseCaseProvider;

  public GetBearerTokenUseCase_Factory(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SingleShotAuthUseCase> authUseCaseProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.authUseCaseProvider = authUseCaseProvider;
  }

  @Override
  public GetBearerTokenUseCase get() {
    // Each get() returns a distinct use case, since newInstance always calls the constructor.
    return newInstance(configurationRepositoryProvider.get(), authUseCaseProvider.get());
  }

  public static GetBearerTokenUseCase_Factory create(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SingleShotAuthUseCase> authUseCaseProvider) {
    return new GetBearerTokenUseCase_Factory(configurationRepositoryProvider, authUseCaseProvider);
  }

  /**
   * Configuration repository first, then the single-shot auth use case.
   */
  public static GetBearerTokenUseCase newInstance(ConfigurationRepository configurationRepository, SingleShotAuthUseCase authUseCase) {
    return new GetBearerTokenUseCase(configurationRepository, authUseCase);
  }
}
