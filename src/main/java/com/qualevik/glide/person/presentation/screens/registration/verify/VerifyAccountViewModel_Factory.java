/*
 * Assembles VerifyAccountViewModel from five collaborators: configuration lookup, verification
 * status lookup, verification email resend, account deletion and an InternetConnectivityManager.
 * The constructor and create() only store providers. Nothing is resolved until get(), which pulls
 * one value from each provider and passes them all to newInstance. Because resolution is deferred,
 * the factory can exist before its dependencies are ready, as long as they are ready by the first
 * get().
 */
package com.qualevik.glide.person.presentation.screens.registration.verify;

import com.qualevik.glide.person.data.network.connection.InternetConnectivityManager;
import com.qualevik.glide.person.domain.config.usecase.DeleteAccountUseCase;
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration;
import com.qualevik.glide.person.domain.config.usecase.GetUserVerificationStatusUseCase;
import com.qualevik.glide.person.domain.config.usecase.ResendVerificationEmailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyAccountViewModel_Factory implements Factory<VerifyAccountViewModel> {
  private final Provider<GetConfiguration> getConfigurationProvider;

  private final Provider<GetUserVerificationStatusUseCase> getUserVerificationStatusUseCaseProvider;

  private final Provider<ResendVerificationEmailUseCase> resendVerificationEmailUseCaseProvider;

  private final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  /**
   * The field is named connectionManagerProvider, while the view model parameter it feeds is
   * connectionManager. Keep both names in step when renaming.
   */
  private final Provider<InternetConnectivityManager> connectionManagerProvider;

  public VerifyAccountViewModel_Factory(Provider<GetConfiguration> getConfigurationProvider,
      Provider<GetUserVerificationStatusUseCase> getUserVerificationStatusUseCaseProvider,
      Provider<ResendVerificationEmailUseCase> resendVerificationEmailUseCaseProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<InternetConnectivityManager> connectionManagerProvider) {
    this.getConfigurationProvider = getConfigurationProvider;
    this.getUserVerificationStatusUseCaseProvider = getUserVerificationStatusUseCaseProvider;
    this.resendVerificationEmailUseCaseProvider = resendVerificationEmailUseCaseProvider;
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public VerifyAccountViewModel get() {
    // The five providers are read left to right, in the same order as the view model's constructor
    // parameters. Reordering that constructor means changing this list and newInstance together.
    return newInstance(getConfigurationProvider.get(), getUserVerificationStatusUseCaseProvider.get(), resendVerificationEmailUseCaseProvider.get(), deleteAccountUseCaseProvider.get(), connectionManagerProvider.get());
  }

  public static VerifyAccountViewModel_Factory create(Provider<GetConfiguration> getConfigurationProvider,
      Provider<GetUserVerificationStatusUseCase> getUserVerificationStatusUseCaseProvider,
      Provider<ResendVerificationEmailUseCase> resendVerificationEmailUseCaseProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<InternetConnectivityManager> connectionManagerProvider) {
    return new VerifyAccountViewModel_Factory(getConfigurationProvider, getUserVerificationStatusUseCaseProvider, resendVerificationEmailUseCaseProvider, deleteAccountUseCaseProvider, connectionManagerProvider);
  }

  public static VerifyAccountViewModel newInstance(GetConfiguration getConfiguration,
      GetUserVerificationStatusUseCase getUserVerificationStatusUseCase,
      ResendVerificationEmailUseCase resendVerificationEmailUseCase,
      DeleteAccountUseCase deleteAccountUseCase,
      InternetConnectivityManager connectionManager) {
    // newInstance does no wiring of its own, so tests can pass a fake for each of the five
    // collaborators directly.
    return new VerifyAccountViewModel(getConfiguration, getUserVerificationStatusUseCase, resendVerificationEmailUseCase, deleteAccountUseCase, connectionManager);
  }
}
