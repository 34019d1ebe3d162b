/*
 * Builds RegistrationViewModel with four collaborators: user creation, recovery email sending,
 * user config clearing and an Android Context. The constructor and create() only store the
 * providers. Nothing is resolved until get() runs, so each view model receives whatever the
 * providers return at that moment. newInstance is the plain constructor call for callers that
 * already hold the four values.
 */
package com.qualevik.glide.person.presentation.screens.registration.signup;

import android.content.Context;
import com.qualevik.glide.person.domain.config.usecase.ClearUserConfigUseCase;
import com.qualevik.glide.person.domain.registration.CreateUserUseCase;
import com.qualevik.glide.person.domain.registration.SendRecoveryEmailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<CreateUserUseCase> createUserUseCaseProvider;

  private final Provider<SendRecoveryEmailUseCase> sendRecoveryEmailUseCaseProvider;

  private final Provider<ClearUserConfigUseCase> clearUserConfigUseCaseProvider;

  private final Provider<Context> contextProvider;

  public RegistrationViewModel_Factory(Provider<CreateUserUseCase> createUserUseCaseProvider,
      Provider<SendRecoveryEmailUseCase> sendRecoveryEmailUseCaseProvider,
      Provider<ClearUserConfigUseCase> clearUserConfigUseCaseProvider,
      Provider<Context> contextProvider) {
    this.createUserUseCaseProvider = createUserUseCaseProvider;
    this.sendRecoveryEmailUseCaseProvider = sendRecoveryEmailUseCaseProvider;
    this.clearUserConfigUseCaseProvider = clearUserConfigUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // The providers are invoked in constructor-argument order, so a provider that throws stops the
    // build before any later provider is asked.
    return newInstance(createUserUseCaseProvider.get(), sendRecoveryEmailUseCaseProvider.get(), clearUserConfigUseCaseProvider.get(), contextProvider.get());
  }

  public static RegistrationViewModel_Factory create(Provider<CreateUserUseCase> createUserUseCaseProvider,
      Provider<SendRecoveryEmailUseCase> sendRecoveryEmailUseCaseProvider,
      Provider<ClearUserConfigUseCase> clearUserConfigUseCaseProvider,
      Provider<Context> contextProvider) {
    return new RegistrationViewModel_Factory(createUserUseCaseProvider, sendRecoveryEmailUseCaseProvider, clearUserConfigUseCaseProvider, contextProvider);
  }

  public static RegistrationViewModel newInstance(CreateUserUseCase createUserUseCase,
      SendRecoveryEmailUseCase sendRecoveryEmailUseCase,
      ClearUserConfigUseCase clearUserConfigUseCase,
      Context context) {
    // The argument order must match RegistrationViewModel's constructor. All four values are
    // passed on exactly as received, with no null checks here.
    return new RegistrationViewModel(createUserUseCase, sendRecoveryEmailUseCase, clearUserConfigUseCase, context);
  }
}
