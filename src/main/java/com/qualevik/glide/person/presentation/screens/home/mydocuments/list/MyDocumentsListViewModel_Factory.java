package com.qualevik.glide.person.presentation.screens.home.mydocuments.list;

import com.qualevik.glide.person.domain.mydocuments.usercases.GetMyDocumentsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new MyDocumentsListViewModel; retaining it across configuration changes is
 * left to the view-model factory that calls this.
 */
public final class MyDocumentsListViewModel_Factory implements Factory<MyDocumentsListViewModel> {
  private final Provider<GetMyDocumentsUseCase> getMyDocumentsUseCaseProvider;

  public MyDocumentsListViewModel_Factory(
      Provider<GetMyDocumentsUseCase> getMyDocumentsUseCaseProvider) {
    this.getMyDocumentsUseCaseProvider = getMyDocumentsUseCaseProvider;
  }

  @Override
  public MyDocumentsListViewModel get() {
    // The use case is resolved per call rather than captured once.
    return newInstance(getMyDocumentsUseCaseProvider.get());
  }

  public static MyDocumentsListViewModel_Factory create(
      Provider<GetMyDocumentsUseCase> getMyDocumentsUseCaseProvider) {
    return new MyDocumentsListViewModel_Factory(getMyDocumentsUseCaseProvider);
  }

  /**
   * Constructs the view model from an already-resolved use case.
   */
  public static MyDocumentsListViewModel newInstance(
      GetMyDocumentsUseCase getMyDocumentsUseCase) {
    return new MyDocumentsListViewModel(getMyDocumentsUseCase);
  }
}
