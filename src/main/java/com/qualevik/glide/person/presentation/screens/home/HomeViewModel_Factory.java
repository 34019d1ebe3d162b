/*
 * Builds a HomeViewModel from three use case providers. get asks each provider for a value and
 * passes them, in order, to newInstance, which calls the constructor. Nothing is cached, so every
 * get returns a new view model, while create and the constructor only store the providers.
 */
package com.qualevik.glide.person.presentation.screens.home;

import com.qualevik.glide.person.domain.config.usecase.GetConfiguration;
import com.qualevik.glide.person.domain.config.usecase.LogoutUserUseCase;
import com.qualevik.glide.person.domain.credential.usecase.CheckPushedCredentialsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<GetConfiguration> getConfigurationUseCaseProvider;

  private final Provider<LogoutUserUseCase> logoutUserUseCaseProvider;

  private final Provider<CheckPushedCredentialsUseCase> checkPushedCredentialsUseCaseProvider;

  public HomeViewModel_Factory(Provider<GetConfiguration> getConfigurationUseCaseProvider,
      Provider<LogoutUserUseCase> logoutUserUseCaseProvider,
      Provider<CheckPushedCredentialsUseCase> checkPushedCredentialsUseCaseProvider) {
    this.getConfigurationUseCaseProvider = getConfigurationUseCaseProvider;
    this.logoutUserUseCaseProvider = logoutUserUseCaseProvider;
    this.checkPushedCredentialsUseCaseProvider = checkPushedCredentialsUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments go in the order configuration, logout, pushed credentials, matching the
    // HomeViewModel constructor. All three have distinct types, so a mismatch would not compile.
    return newInstance(getConfigurationUseCaseProvider.get(), logoutUserUseCaseProvider.get(), checkPushedCredentialsUseCaseProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<GetConfiguration> getConfigurationUseCaseProvider,
      Provider<LogoutUserUseCase> logoutUserUseCaseProvider,
      Provider<CheckPushedCredentialsUseCase> checkPushedCredentialsUseCaseProvider) {
    return new HomeViewModel_Factory(getConfigurationUseCaseProvider, logoutUserUseCaseProvider, checkPushedCredentialsUseCaseProvider);
  }

  /**
   * Usable without providers, when the caller already holds the three use cases.
   */
  public static HomeViewModel newInstance(GetConfiguration getConfigurationUseCase,
      LogoutUserUseCase logoutUserUseCase,
      CheckPushedCredentialsUseCase checkPushedCredentialsUseCase) {
    return new HomeViewModel(getConfigurationUseCase, logoutUserUseCase, checkPushedCredentialsUseCase);
  }
}
