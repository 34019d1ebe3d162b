/*
 * Supplies AddPassViewModel instances to Dagger from two use case providers: one that fetches the
 * credential type list and one that adds to the user's passes. The get method resolves both
 * providers and passes the results to newInstance, which calls the view model constructor.
 */
package com.qualevik.glide.person.presentation.screens.home.addpass;

import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeListUseCase;
import com.qualevik.glide.person.domain.passes.AddToMyPassesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPassViewModel_Factory implements Factory<AddPassViewModel> {
  private final Provider<FetchCredentialTypeListUseCase> fetchCredentialTypeListUseCaseProvider;

  private final Provider<AddToMyPassesUseCase> addToMyPassesUseCaseProvider;

  public AddPassViewModel_Factory(
      Provider<FetchCredentialTypeListUseCase> fetchCredentialTypeListUseCaseProvider,
      Provider<AddToMyPassesUseCase> addToMyPassesUseCaseProvider) {
    this.fetchCredentialTypeListUseCaseProvider = fetchCredentialTypeListUseCaseProvider;
    this.addToMyPassesUseCaseProvider = addToMyPassesUseCaseProvider;
  }

  @Override
  public AddPassViewModel get() {
    // Arguments go in the same order as the AddPassViewModel constructor; the two use cases have
    // different types, so swapping them would fail to compile rather than mix them up.
    return newInstance(fetchCredentialTypeListUseCaseProvider.get(), addToMyPassesUseCaseProvider.get());
  }

  public static AddPassViewModel_Factory create(
      Provider<FetchCredentialTypeListUseCase> fetchCredentialTypeListUseCaseProvider,
      Provider<AddToMyPassesUseCase> addToMyPassesUseCaseProvider) {
    // create and the public constructor do the same thing; create is the static entry point other
    // Dagger code uses.
    return new AddPassViewModel_Factory(fetchCredentialTypeListUseCaseProvider, addToMyPassesUseCaseProvider);
  }

  public static AddPassViewModel newInstance(
      FetchCredentialTypeListUseCase fetchCredentialTypeListUseCase,
      AddToMyPassesUseCase addToMyPassesUseCase) {
    return new AddPassViewModel(fetchCredentialTypeListUseCase, addToMyPassesUseCase);
  }
}
