/*
 * Builds a CheckpointScanResultViewModel around a GetPassUseCase for the Dagger graph. Each get
 * resolves the use case Provider and calls newInstance, so every request gives a new view model.
 * Whether the use case is shared between those view models is up to its binding.
 */
package com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result;

import com.qualevik.glide.person.domain.passes.GetPassUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckpointScanResultViewModel_Factory implements Factory<CheckpointScanResultViewModel> {
  private final Provider<GetPassUseCase> getPassUseCaseProvider;

  public CheckpointScanResultViewModel_Factory(Provider<GetPassUseCase> getPassUseCaseProvider) {
    this.getPassUseCaseProvider = getPassUseCaseProvider;
  }

  @Override
  public CheckpointScanResultViewModel get() {
    return newInstance(getPassUseCaseProvider.get());
  }

  public static CheckpointScanResultViewModel_Factory create(Provider<GetPassUseCase> getPassUseCaseProvider) {
    return new CheckpointScanResultViewModel_Factory(getPassUseCaseProvider);
  }

  public static CheckpointScanResultViewModel newInstance(GetPassUseCase getPassUseCase) {
    return new CheckpointScanResultViewModel(getPassUseCase);
  }
}
