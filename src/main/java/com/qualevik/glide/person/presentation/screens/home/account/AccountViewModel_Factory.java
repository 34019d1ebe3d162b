/*
 * Builds an AccountViewModel from three providers, one of which supplies a
 * ProfileSettingsViewModel passed in as a constructor argument. get resolves all three on each
 * call and hands them to newInstance, which calls the constructor, so every get returns a new view
 * model.
 */
package com.qualevik.glide.person.presentation.screens.home.account;

import com.qualevik.glide.person.domain.config.usecase.DeleteAccountUseCase;
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<GetConfiguration> getConfigurationProvider;

  private final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  /**
   * Whether the profile settings instance is shared depends on how this provider is bound.
   * ProfileSettingsViewModel_Factory, for one, builds a fresh instance on every get.
   */
  private final Provider<ProfileSettingsViewModel> profileSettingsViewModelProvider;

  public AccountViewModel_Factory(Provider<GetConfiguration> getConfigurationProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<ProfileSettingsViewModel> profileSettingsViewModelProvider) {
    this.getConfigurationProvider = getConfigurationProvider;
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    this.profileSettingsViewModelProvider = profileSettingsViewModelProvider;
  }

  @Override
  public AccountViewModel get() {
    return newInstance(getConfigurationProvider.get(), deleteAccountUseCaseProvider.get(), profileSettingsViewModelProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<GetConfiguration> getConfigurationProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<ProfileSettingsViewModel> profileSettingsViewModelProvider) {
    return new AccountViewModel_Factory(getConfigurationProvider, deleteAccountUseCaseProvider, profileSettingsViewModelProvider);
  }

  public static AccountViewModel newInstance(GetConfiguration getConfiguration,
      DeleteAccountUseCase deleteAccountUseCase,
      ProfileSettingsViewModel profileSettingsViewModel) {
    return new AccountViewModel(getConfiguration, deleteAccountUseCase, profileSettingsViewModel);
  }
}
