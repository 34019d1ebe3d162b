/*
 * Builds an AddMultiplePassesViewModel around the use case that adds a list to the user's passes.
 * Each get resolves that use case Provider and calls newInstance with it, so every request gives a
 * new view model. Whether the use case is shared is left to its binding.
 */
package com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist;

import com.qualevik.glide.person.domain.passes.AddListToMyPassesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMultiplePassesViewModel_Factory implements Factory<AddMultiplePassesViewModel> {
  private final Provider<AddListToMyPassesUseCase> addListToMyPassesUseCaseProvider;

  public AddMultiplePassesViewModel_Factory(Provider<AddListToMyPassesUseCase> addListToMyPassesUseCaseProvider) {
    this.addListToMyPassesUseCaseProvider = addListToMyPassesUseCaseProvider;
  }

  @Override
  public AddMultiplePassesViewModel get() {
    return newInstance(addListToMyPassesUseCaseProvider.get());
  }

  public static AddMultiplePassesViewModel_Factory create(Provider<AddListToMyPassesUseCase> addListToMyPassesUseCaseProvider) {
    return new AddMultiplePassesViewModel_Factory(addListToMyPassesUseCaseProvider);
  }

  public static AddMultiplePassesViewModel newInstance(AddListToMyPassesUseCase addListToMyPassesUseCase) {
    return new AddMultiplePassesViewModel(addListToMyPassesUseCase);
  }
}
