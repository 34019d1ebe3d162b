/*
 * Provides ChangeUsernameViewModel instances built on a ChangePersonNameUseCase. The factory keeps
 * only a provider, not a use case, so each get() call fetches one and passes it to newInstance().
 * create() and the public constructor both just store that provider.
 */
package com.qualevik.glide.person.presentation.screens.home.account.username;

import com.qualevik.glide.person.domain.config.usecase.ChangePersonNameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeUsernameViewModel_Factory implements Factory<ChangeUsernameViewModel> {
  private final Provider<ChangePersonNameUseCase> changePersonNameUseCaseProvider;

  public ChangeUsernameViewModel_Factory(
      Provider<ChangePersonNameUseCase> changePersonNameUseCaseProvider) {
    this.changePersonNameUseCaseProvider = changePersonNameUseCaseProvider;
  }

  @Override
  public ChangeUsernameViewModel get() {
    // The use case is resolved per call; a failure in the provider surfaces here, at view model
    // creation, not when the factory is built.
    return newInstance(changePersonNameUseCaseProvider.get());
  }

  public static ChangeUsernameViewModel_Factory create(
      Provider<ChangePersonNameUseCase> changePersonNameUseCaseProvider) {
    return new ChangeUsernameViewModel_Factory(changePersonNameUseCaseProvider);
  }

  public static ChangeUsernameViewModel newInstance(
      ChangePersonNameUseCase changePersonNameUseCase) {
    return new ChangeUsernameViewModel(changePersonNameUseCase);
  }
}
