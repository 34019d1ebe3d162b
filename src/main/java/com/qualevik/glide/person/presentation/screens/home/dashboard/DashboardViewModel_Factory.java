/*
 * Creates DashboardViewModel for Dagger from the active-passes and credentials-by-type use cases.
 * The constructor keeps both providers unresolved. get() resolves them in that order and passes
 * them to newInstance(), which calls the constructor, so each get() returns a new view model.
 */
package com.qualevik.glide.person.presentation.screens.home.dashboard;

import com.qualevik.glide.person.domain.credential.usecase.GetCredentialsByTypeUseCase;
import com.qualevik.glide.person.domain.passes.GetActivePassesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<GetActivePassesUseCase> getActivePassesUseCaseProvider;

  private final Provider<GetCredentialsByTypeUseCase> getCredentialsByTypeUseCaseProvider;

  public DashboardViewModel_Factory(Provider<GetActivePassesUseCase> getActivePassesUseCaseProvider,
      Provider<GetCredentialsByTypeUseCase> getCredentialsByTypeUseCaseProvider) {
    this.getActivePassesUseCaseProvider = getActivePassesUseCaseProvider;
    this.getCredentialsByTypeUseCaseProvider = getCredentialsByTypeUseCaseProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Argument order must match DashboardViewModel's constructor. The two types differ, so a
    // mismatch fails at compile time rather than at run time.
    return newInstance(getActivePassesUseCaseProvider.get(), getCredentialsByTypeUseCaseProvider.get());
  }

  public static DashboardViewModel_Factory create(Provider<GetActivePassesUseCase> getActivePassesUseCaseProvider,
      Provider<GetCredentialsByTypeUseCase> getCredentialsByTypeUseCaseProvider) {
    return new DashboardViewModel_Factory(getActivePassesUseCaseProvider, getCredentialsByTypeUseCaseProvider);
  }

  /**
   * Direct construction from ready use cases, without providers.
   */
  public static DashboardViewModel newInstance(GetActivePassesUseCase getActivePassesUseCase,
      GetCredentialsByTypeUseCase getCredentialsByTypeUseCase) {
    return new DashboardViewModel(getActivePassesUseCase, getCredentialsByTypeUseCase);
  }
}
