/*
 * Builds a SettingsViewModel from three dependencies: the configuration use case, a
 * ProfileSettingsViewModel and the logger passed as appLogger. The graph gives one Provider for
 * each. Every get resolves all three and passes them to newInstance, which calls the constructor
 * in that order, so each call returns a new settings view model.
 */
package com.qualevik.glide.person.presentation.screens.home.settings;

import com.qualevik.glide.person.DataDogManager;
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration;
import com.qualevik.glide.person.presentation.screens.home.account.ProfileSettingsViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<GetConfiguration> getConfigurationProvider;

  private final Provider<ProfileSettingsViewModel> profileSettingsViewModelProvider;

  private final Provider<DataDogManager> appLoggerProvider;

  public SettingsViewModel_Factory(Provider<GetConfiguration> getConfigurationProvider,
      Provider<ProfileSettingsViewModel> profileSettingsViewModelProvider,
      Provider<DataDogManager> appLoggerProvider) {
    this.getConfigurationProvider = getConfigurationProvider;
    this.profileSettingsViewModelProvider = profileSettingsViewModelProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  /**
   * The ProfileSettingsViewModel comes from its own Provider like any other dependency. Whether
   * two settings view models share one profile view model depends entirely on that binding.
   */
  @Override
  public SettingsViewModel get() {
    return newInstance(getConfigurationProvider.get(), profileSettingsViewModelProvider.get(), appLoggerProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<GetConfiguration> getConfigurationProvider,
      Provider<ProfileSettingsViewModel> profileSettingsViewModelProvider,
      Provider<DataDogManager> appLoggerProvider) {
    return new SettingsViewModel_Factory(getConfigurationProvider, profileSettingsViewModelProvider, appLoggerProvider);
  }

  public static SettingsViewModel newInstance(GetConfiguration getConfiguration,
      ProfileSettingsViewModel profileSettingsViewModel,
      DataDogManager appLogger) {
    return new SettingsViewModel(getConfiguration, profileSettingsViewModel, appLogger);
  }
}
