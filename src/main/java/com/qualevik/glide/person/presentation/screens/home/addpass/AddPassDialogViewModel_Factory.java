/*
 * Assembles AddPassDialogViewModel instances from three use cases: fetching the credential type
 * list, adding to the user's passes, and adding associated services. The factory stores one
 * provider per use case. get() resolves all three at call time and passes them to newInstance().
 * Both the constructor and create() take the providers in the same fixed order. That order also
 * governs the arguments of newInstance() and of the view model's own constructor.
 */
package com.qualevik.glide.person.presentation.screens.home.addpass;

import com.qualevik.glide.person.domain.credential.usecase.AddAssociatedServicesUseCase;
import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeListUseCase;
import com.qualevik.glide.person.domain.passes.AddToMyPassesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPassDialogViewModel_Factory
    implements Factory<AddPassDialogViewModel> {
  /**
   * Each of the three provider fields is read only inside get(); they are never replaced after
   * construction.
   */
  private final Provider<FetchCredentialTypeListUseCase> fetchCredentialTypeListUseCaseProvider;

  private final Provider<AddToMyPassesUseCase> addToMyPassesUseCaseProvider;

  private final Provider<AddAssociatedServicesUseCase> addAssociatedServicesUseCaseProvider;

  public AddPassDialogViewModel_Factory(
      Provider<FetchCredentialTypeListUseCase> fetchCredentialTypeListUseCaseProvider,
      Provider<AddToMyPassesUseCase> addToMyPassesUseCaseProvider,
      Provider<AddAssociatedServicesUseCase> addAssociatedServicesUseCaseProvider) {
    this.fetchCredentialTypeListUseCaseProvider = fetchCredentialTypeListUseCaseProvider;
    this.addToMyPassesUseCaseProvider = addToMyPassesUseCaseProvider;
    this.addAssociatedServicesUseCaseProvider = addAssociatedServicesUseCaseProvider;
  }

  @Override
  public AddPassDialogViewModel get() {
    // The providers are queried one after another in declaration order: credential types, then
    // my-passes, then associated services. If an earlier provider throws, the later ones are never
    // asked and no view model is built.
    return newInstance(
        fetchCredentialTypeListUseCaseProvider.get(),
        addToMyPassesUseCaseProvider.get(),
        addAssociatedServicesUseCaseProvider.get());
  }

  public static AddPassDialogViewModel_Factory create(
      Provider<FetchCredentialTypeListUseCase> fetchCredentialTypeListUseCaseProvider,
      Provider<AddToMyPassesUseCase> addToMyPassesUseCaseProvider,
      Provider<AddAssociatedServicesUseCase> addAssociatedServicesUseCaseProvider) {
    return new AddPassDialogViewModel_Factory(
        fetchCredentialTypeListUseCaseProvider,
        addToMyPassesUseCaseProvider,
        addAssociatedServicesUseCaseProvider);
  }

  /**
   * Arguments are forwarded positionally, so reordering the parameters here or in the constructor
   * would mis-wire two same-shaped dependencies only if their types matched. Their types differ,
   * so such a mistake fails to compile instead.
   */
  public static AddPassDialogViewModel newInstance(
      FetchCredentialTypeListUseCase fetchCredentialTypeListUseCase,
      AddToMyPassesUseCase addToMyPassesUseCase,
      AddAssociatedServicesUseCase addAssociatedServicesUseCase) {
    return new AddPassDialogViewModel(
        fetchCredentialTypeListUseCase,
        addToMyPassesUseCase,
        addAssociatedServicesUseCase);
  }
}
