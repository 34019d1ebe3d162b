/*
 * Builds MyPassesViewModel from a single GetMyPassesUseCase. The use case provider is kept as
 * given and resolved only when get() runs, so the use case is not built along with the factory.
 * Every get() returns a newly constructed view model, and newInstance does the same from a use
 * case that is already resolved.
 */
package com.qualevik.glide.person.presentation.screens.home.mypasses;

import com.qualevik.glide.person.domain.passes.GetMyPassesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPassesViewModel_Factory implements Factory<MyPassesViewModel> {
  private final Provider<GetMyPassesUseCase> getMyPassesUseCaseProvider;

  public MyPassesViewModel_Factory(Provider<GetMyPassesUseCase> getMyPassesUseCaseProvider) {
    this.getMyPassesUseCaseProvider = getMyPassesUseCaseProvider;
  }

  @Override
  public MyPassesViewModel get() {
    return newInstance(getMyPassesUseCaseProvider.get());
  }

  public static MyPassesViewModel_Factory create(Provider<GetMyPassesUseCase> getMyPassesUseCaseProvider) {
    return new MyPassesViewModel_Factory(getMyPassesUseCaseProvider);
  }

  public static MyPassesViewModel newInstance(GetMyPassesUseCase getMyPassesUseCase) {
    return new MyPassesViewModel(getMyPassesUseCase);
  }
}
