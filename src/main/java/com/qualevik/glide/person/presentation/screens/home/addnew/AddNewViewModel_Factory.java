/*
 * Creates AddNewViewModel instances that depend on a CheckInterlineFlightPassUseCase. get()
 * fetches the use case from the held provider every time and forwards it to newInstance(), which
 * runs the view model constructor. create() only wraps the given provider.
 */
package com.qualevik.glide.person.presentation.screens.home.addnew;

import com.qualevik.glide.person.domain.passes.CheckInterlineFlightPassUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddNewViewModel_Factory implements Factory<AddNewViewModel> {
  private final Provider<CheckInterlineFlightPassUseCase> checkInterlineFlightPassUseCaseProvider;

  public AddNewViewModel_Factory(
      Provider<CheckInterlineFlightPassUseCase> checkInterlineFlightPassUseCaseProvider) {
    this.checkInterlineFlightPassUseCaseProvider = checkInterlineFlightPassUseCaseProvider;
  }

  @Override
  public AddNewViewModel get() {
    // No instance is remembered between calls, so every get() yields a new view model built with
    // the provider's current result.
    return newInstance(checkInterlineFlightPassUseCaseProvider.get());
  }

  public static AddNewViewModel_Factory create(
      Provider<CheckInterlineFlightPassUseCase> checkInterlineFlightPassUseCaseProvider) {
    return new AddNewViewModel_Factory(checkInterlineFlightPassUseCaseProvider);
  }

  public static AddNewViewModel newInstance(
      CheckInterlineFlightPassUseCase checkInterlineFlightPassUseCase) {
    return new AddNewViewModel(checkInterlineFlightPassUseCase);
  }
}
