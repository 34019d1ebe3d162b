/*
 * Produces BrowsePassesViewModel instances backed by two use cases, one for all passes and one for
 * the user's own passes. The factory keeps a provider for each. get() resolves both at call time
 * and forwards them to newInstance(), which calls the view model constructor. create() and the
 * constructor take the providers in the same order: all passes first, then my passes.
 */
package com.qualevik.glide.person.presentation.screens.home.browse;

import com.qualevik.glide.person.domain.passes.GetAllPassesUseCase;
import com.qualevik.glide.person.domain.passes.GetMyPassesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowsePassesViewModel_Factory implements Factory<BrowsePassesViewModel> {
  private final Provider<GetAllPassesUseCase> getAllPassesUseCaseProvider;

  private final Provider<GetMyPassesUseCase> getMyPassesUseCaseProvider;

  public BrowsePassesViewModel_Factory(
      Provider<GetAllPassesUseCase> getAllPassesUseCaseProvider,
      Provider<GetMyPassesUseCase> getMyPassesUseCaseProvider) {
    this.getAllPassesUseCaseProvider = getAllPassesUseCaseProvider;
    this.getMyPassesUseCaseProvider = getMyPassesUseCaseProvider;
  }

  @Override
  public BrowsePassesViewModel get() {
    // The all-passes provider is queried before the my-passes provider. If the first lookup
    // throws, the second is never made and no view model is returned.
    return newInstance(getAllPassesUseCaseProvider.get(), getMyPassesUseCaseProvider.get());
  }

  public static BrowsePassesViewModel_Factory create(
      Provider<GetAllPassesUseCase> getAllPassesUseCaseProvider,
      Provider<GetMyPassesUseCase> getMyPassesUseCaseProvider) {
    return new BrowsePassesViewModel_Factory(getAllPassesUseCaseProvider, getMyPassesUseCaseProvider);
  }

  /**
   * Arguments pass straight through in order. Because the two use case types differ, a swapped
   * argument fails to compile rather than mixing them up at run time.
   */
  public static BrowsePassesViewModel newInstance(GetAllPassesUseCase getAllPassesUseCase,
      GetMyPassesUseCase getMyPassesUseCase) {
    return new BrowsePassesViewModel(getAllPassesUseCase, getMyPassesUseCase);
  }
}
