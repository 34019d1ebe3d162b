/*
 * Builds a PassesInvitationViewModel from the invitation passes use case and the passes repository
 * for the Dagger graph. Each get resolves both Providers and passes them to newInstance in the
 * order of the view model's constructor, so every call gives a new view model.
 */
package com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom;

import com.qualevik.glide.person.domain.passes.GetInviattionPassesUseCase;
import com.qualevik.glide.person.domain.passes.PassesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassesInvitationViewModel_Factory implements Factory<PassesInvitationViewModel> {
  private final Provider<GetInviattionPassesUseCase> getInviattionPassesUseCaseProvider;

  private final Provider<PassesRepository> passesRepositoryProvider;

  public PassesInvitationViewModel_Factory(Provider<GetInviattionPassesUseCase> getInviattionPassesUseCaseProvider,
      Provider<PassesRepository> passesRepositoryProvider) {
    this.getInviattionPassesUseCaseProvider = getInviattionPassesUseCaseProvider;
    this.passesRepositoryProvider = passesRepositoryProvider;
  }

  /**
   * Asks the use case Provider first and the repository Provider second. If either throws, no view
   * model is built.
   */
  @Override
  public PassesInvitationViewModel get() {
    return newInstance(getInviattionPassesUseCaseProvider.get(), passesRepositoryProvider.get());
  }

  public static PassesInvitationViewModel_Factory create(Provider<GetInviattionPassesUseCase> getInviattionPassesUseCaseProvider,
      Provider<PassesRepository> passesRepositoryProvider) {
    return new PassesInvitationViewModel_Factory(getInviattionPassesUseCaseProvider, passesRepositoryProvider);
  }

  public static PassesInvitationViewModel newInstance(GetInviattionPassesUseCase getInviattionPassesUseCase,
      PassesRepository passesRepository) {
    return new PassesInvitationViewModel(getInviattionPassesUseCase, passesRepository);
  }
}
