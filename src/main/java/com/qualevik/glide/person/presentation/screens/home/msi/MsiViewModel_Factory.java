/*
 * Creates MsiViewModel for Dagger from two use cases: one that adds extended user info and one
 * that checks pushed credentials. Both providers are stored at construction. They are resolved
 * only in get(), which forwards them to newInstance() and the constructor, giving a new view model
 * per call.
 */
package com.qualevik.glide.person.presentation.screens.home.msi;

import com.qualevik.glide.person.domain.credential.usecase.CheckPushedCredentialsUseCase;
import com.qualevik.glide.person.domain.user.usecase.AddUserExtInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsiViewModel_Factory implements Factory<MsiViewModel> {
  private final Provider<AddUserExtInfoUseCase> addUserExtInfoUseCaseProvider;

  private final Provider<CheckPushedCredentialsUseCase> checkPushedCredentialsUseCaseProvider;

  public MsiViewModel_Factory(Provider<AddUserExtInfoUseCase> addUserExtInfoUseCaseProvider,
      Provider<CheckPushedCredentialsUseCase> checkPushedCredentialsUseCaseProvider) {
    this.addUserExtInfoUseCaseProvider = addUserExtInfoUseCaseProvider;
    this.checkPushedCredentialsUseCaseProvider = checkPushedCredentialsUseCaseProvider;
  }

  @Override
  public MsiViewModel get() {
    // Resolution follows the constructor's order: user-info use case first, then the credentials
    // check. The types differ, so swapping them breaks compilation.
    return newInstance(addUserExtInfoUseCaseProvider.get(), checkPushedCredentialsUseCaseProvider.get());
  }

  public static MsiViewModel_Factory create(Provider<AddUserExtInfoUseCase> addUserExtInfoUseCaseProvider,
      Provider<CheckPushedCredentialsUseCase> checkPushedCredentialsUseCaseProvider) {
    return new MsiViewModel_Factory(addUserExtInfoUseCaseProvider, checkPushedCredentialsUseCaseProvider);
  }

  /**
   * Builds the view model directly from given use cases, with no checks added.
   */
  public static MsiViewModel newInstance(AddUserExtInfoUseCase addUserExtInfoUseCase,
      CheckPushedCredentialsUseCase checkPushedCredentialsUseCase) {
    return new MsiViewModel(addUserExtInfoUseCase, checkPushedCredentialsUseCase);
  }
}
