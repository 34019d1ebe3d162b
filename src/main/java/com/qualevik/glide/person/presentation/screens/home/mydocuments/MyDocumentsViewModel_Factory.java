/*
 * Creates MyDocumentsViewModel for Dagger from three use cases: recent documents, fetch-or-get
 * pass, and user face registration. The providers are stored at construction and resolved only in
 * get(). get() hands them to newInstance() and so to the constructor, producing a new view model
 * per call. create() and the public constructor do the same job.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments;

import com.qualevik.glide.person.domain.mydocuments.usercases.GetRecentDocumentsUseCase;
import com.qualevik.glide.person.domain.mydocuments.usercases.RegisterUserFaceUseCase;
import com.qualevik.glide.person.domain.passes.FetchOrGetPassUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDocumentsViewModel_Factory implements Factory<MyDocumentsViewModel> {
  private final Provider<GetRecentDocumentsUseCase> getRecentDocumentsUseCaseProvider;

  private final Provider<FetchOrGetPassUseCase> fetchOrGetPassUseCaseProvider;

  private final Provider<RegisterUserFaceUseCase> registerUserFaceUseCaseProvider;

  public MyDocumentsViewModel_Factory(Provider<GetRecentDocumentsUseCase> getRecentDocumentsUseCaseProvider,
      Provider<FetchOrGetPassUseCase> fetchOrGetPassUseCaseProvider,
      Provider<RegisterUserFaceUseCase> registerUserFaceUseCaseProvider) {
    this.getRecentDocumentsUseCaseProvider = getRecentDocumentsUseCaseProvider;
    this.fetchOrGetPassUseCaseProvider = fetchOrGetPassUseCaseProvider;
    this.registerUserFaceUseCaseProvider = registerUserFaceUseCaseProvider;
  }

  @Override
  public MyDocumentsViewModel get() {
    // Resolution order matches newInstance() and the view model's constructor: recent documents,
    // then pass, then face registration. All three types differ, so a reorder that misses one
    // place fails to compile.
    return newInstance(getRecentDocumentsUseCaseProvider.get(), fetchOrGetPassUseCaseProvider.get(), registerUserFaceUseCaseProvider.get());
  }

  public static MyDocumentsViewModel_Factory create(Provider<GetRecentDocumentsUseCase> getRecentDocumentsUseCaseProvider,
      Provider<FetchOrGetPassUseCase> fetchOrGetPassUseCaseProvider,
      Provider<RegisterUserFaceUseCase> registerUserFaceUseCaseProvider) {
    return new MyDocumentsViewModel_Factory(getRecentDocumentsUseCaseProvider, fetchOrGetPassUseCaseProvider, registerUserFaceUseCaseProvider);
  }

  /**
   * Builds the view model directly from given use cases, for example in tests, with no checks of
   * its own.
   */
  public static MyDocumentsViewModel newInstance(GetRecentDocumentsUseCase getRecentDocumentsUseCase,
      FetchOrGetPassUseCase fetchOrGetPassUseCase,
      RegisterUserFaceUseCase registerUserFaceUseCase) {
    return new MyDocumentsViewModel(getRecentDocumentsUseCase, fetchOrGetPassUseCase, registerUserFaceUseCase);
  }
}
