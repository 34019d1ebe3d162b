/*
 * Supplies RecoveryResultViewModel with a RecoverUserUseCase, a GetConfiguration and a
 * GetUserVerificationStatusUseCase. The providers are kept as given and resolved one at a time
 * inside get(), and each call produces a new view model.
 */
package com.qualevik.glide.person.presentation.screens.registration.verify.result;

import com.qualevik.glide.person.domain.config.usecase.GetConfiguration;
import com.qualevik.glide.person.domain.config.usecase.GetUserVerificationStatusUseCase;
import com.qualevik.glide.person.domain.registration.RecoverUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecoveryResultViewModel_Factory implements Factory<RecoveryResultViewModel> {
  private final Provider<RecoverUserUseCase> recoverUserUseCaseProvider;

  private final Provider<GetConfiguration> getConfigurationProvider;

  private final Provider<GetUserVerificationStatusUseCase> getUserVerificationStatusUseCaseProvider;

  public RecoveryResultViewModel_Factory(Provider<RecoverUserUseCase> recoverUserUseCaseProvider,
      Provider<GetConfiguration> getConfigurationProvider,
      Provider<GetUserVerificationStatusUseCase> getUserVerificationStatusUseCaseProvider) {
    this.recoverUserUseCaseProvider = recoverUserUseCaseProvider;
    this.getConfigurationProvider = getConfigurationProvider;
    this.getUserVerificationStatusUseCaseProvider = getUserVerificationStatusUseCaseProvider;
  }

  @Override
  public RecoveryResultViewModel get() {
    // The order is fixed: recovery use case, then configuration, then verification status. It must
    // match the order newInstance and the view model constructor take.
    return newInstance(recoverUserUseCaseProvider.get(), getConfigurationProvider.get(), getUserVerificationStatusUseCaseProvider.get());
  }

  public static RecoveryResultViewModel_Factory create(Provider<RecoverUserUseCase> recoverUserUseCaseProvider,
      Provider<GetConfiguration> getConfigurationProvider,
      Provider<GetUserVerificationStatusUseCase> getUserVerificationStatusUseCaseProvider) {
    return new RecoveryResultViewModel_Factory(recoverUserUseCaseProvider, getConfigurationProvider, getUserVerificationStatusUseCaseProvider);
  }

  public static RecoveryResultViewModel newInstance(RecoverUserUseCase recoverUserUseCase,
      GetConfiguration getConfiguration,
      GetUserVerificationStatusUseCase getUserVerificationStatusUseCase) {
    // The values pass straight through with no checks, so tests can supply fakes here without any
    // providers.
    return new RecoveryResultViewModel(recoverUserUseCase, getConfiguration, getUserVerificationStatusUseCase);
  }
}
