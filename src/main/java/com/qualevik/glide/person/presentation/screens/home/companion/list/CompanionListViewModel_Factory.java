/*
 * Supplies CompanionListViewModel to Dagger with its single GetMyCompanionsUseCase dependency.
 * get() resolves the provider and passes the result to newInstance(), which calls the constructor.
 * Each request therefore yields a new view model, even when the provider hands back a shared use
 * case.
 */
package com.qualevik.glide.person.presentation.screens.home.companion.list;

import com.qualevik.glide.person.domain.companion.usecases.GetMyCompanionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionListViewModel_Factory implements Factory<CompanionListViewModel> {
  private final Provider<GetMyCompanionsUseCase> getMyCompanionsUseCaseProvider;

  public CompanionListViewModel_Factory(Provider<GetMyCompanionsUseCase> getMyCompanionsUseCaseProvider) {
    this.getMyCompanionsUseCaseProvider = getMyCompanionsUseCaseProvider;
  }

  @Override
  public CompanionListViewModel get() {
    return newInstance(getMyCompanionsUseCaseProvider.get());
  }

  public static CompanionListViewModel_Factory create(Provider<GetMyCompanionsUseCase> getMyCompanionsUseCaseProvider) {
    return new CompanionListViewModel_Factory(getMyCompanionsUseCaseProvider);
  }

  /**
   * Builds the view model straight from a given use case, skipping the provider.
   */
  public static CompanionListViewModel newInstance(GetMyCompanionsUseCase getMyCompanionsUseCase) {
    return new CompanionListViewModel(getMyCompanionsUseCase);
  }
}
