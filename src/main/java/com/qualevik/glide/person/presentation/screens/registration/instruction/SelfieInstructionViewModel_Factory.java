/*
 * Dagger factory that builds SelfieInstructionViewModel from providers of its three use cases. get
 * pulls one instance from each provider, in the order register, clear and configuration, and
 * passes them to newInstance, which calls the constructor directly. Every get makes a new view
 * model; whether the use cases are shared depends on how their providers are scoped. create only
 * stores the providers and builds nothing until get is called.
 */
package com.qualevik.glide.person.presentation.screens.registration.instruction;

import com.qualevik.glide.person.domain.config.usecase.ClearUserConfigUseCase;
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration;
import com.qualevik.glide.person.domain.registration.RegisterUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfieInstructionViewModel_Factory implements Factory<SelfieInstructionViewModel> {
  private final Provider<RegisterUserUseCase> registerUserUseCaseProvider;

  private final Provider<ClearUserConfigUseCase> clearUserConfigUseCaseProvider;

  private final Provider<GetConfiguration> getUserConfigurationProvider;

  public SelfieInstructionViewModel_Factory(Provider<RegisterUserUseCase> registerUserUseCaseProvider,
      Provider<ClearUserConfigUseCase> clearUserConfigUseCaseProvider,
      Provider<GetConfiguration> getUserConfigurationProvider) {
    this.registerUserUseCaseProvider = registerUserUseCaseProvider;
    this.clearUserConfigUseCaseProvider = clearUserConfigUseCaseProvider;
    this.getUserConfigurationProvider = getUserConfigurationProvider;
  }

  @Override
  public SelfieInstructionViewModel get() {
    return newInstance(registerUserUseCaseProvider.get(), clearUserConfigUseCaseProvider.get(), getUserConfigurationProvider.get());
  }

  public static SelfieInstructionViewModel_Factory create(Provider<RegisterUserUseCase> registerUserUseCaseProvider,
      Provider<ClearUserConfigUseCase> clearUserConfigUseCaseProvider,
      Provider<GetConfiguration> getUserConfigurationProvider) {
    return new SelfieInstructionViewModel_Factory(registerUserUseCaseProvider, clearUserConfigUseCaseProvider, getUserConfigurationProvider);
  }

  /**
   * The argument order must match the view model's constructor: register, clear, then
   * configuration.
   */
  public static SelfieInstructionViewModel newInstance(RegisterUserUseCase registerUserUseCase,
      ClearUserConfigUseCase clearUserConfigUseCase,
      GetConfiguration getUserConfiguration) {
    return new SelfieInstructionViewModel(registerUserUseCase, clearUserConfigUseCase, getUserConfiguration);
  }
}
