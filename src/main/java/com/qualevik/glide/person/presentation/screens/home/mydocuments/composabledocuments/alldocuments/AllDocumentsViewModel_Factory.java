/*
 * Creates AllDocumentsViewModel for Dagger from its single GetAllDocumentsUseCase provider. get()
 * resolves the provider at call time and passes the use case to newInstance(), which calls the
 * constructor. Each request therefore makes a new view model.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.alldocuments;

import com.qualevik.glide.person.domain.mydocuments.usercases.GetAllDocumentsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllDocumentsViewModel_Factory implements Factory<AllDocumentsViewModel> {
  private final Provider<GetAllDocumentsUseCase> getAllDocumentsUseCaseProvider;

  public AllDocumentsViewModel_Factory(Provider<GetAllDocumentsUseCase> getAllDocumentsUseCaseProvider) {
    this.getAllDocumentsUseCaseProvider = getAllDocumentsUseCaseProvider;
  }

  @Override
  public AllDocumentsViewModel get() {
    return newInstance(getAllDocumentsUseCaseProvider.get());
  }

  public static AllDocumentsViewModel_Factory create(Provider<GetAllDocumentsUseCase> getAllDocumentsUseCaseProvider) {
    return new AllDocumentsViewModel_Factory(getAllDocumentsUseCaseProvider);
  }

  /**
   * Builds the view model straight from a given use case.
   */
  public static AllDocumentsViewModel newInstance(GetAllDocumentsUseCase getAllDocumentsUseCase) {
    return new AllDocumentsViewModel(getAllDocumentsUseCase);
  }
}
