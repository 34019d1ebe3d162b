/*
 * Builds GetNoteFromUrlUseCase from three inputs: a GetUserSpecificTokenUseCase, a
 * PublicRemoteStore and a GetConfiguration. Two of those inputs are use cases with their own
 * factories in this package, so one get() here can lead to building a GetUserSpecificTokenUseCase,
 * which needs a GetBearerTokenUseCase, and a GetConfiguration together with its repository. Only
 * providers are stored, so none of that happens until get() is called.
 */
package com.qualevik.glide.person.domain.config.usecase;

import com.qualevik.glide.person.domain.PublicRemoteStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNoteFromUrlUseCase_Factory implements Factory<GetNoteFromUrlUseCase> {
  private final Provider<GetUserSpecificTokenUseCase> getRestrictedTokenUseCaseProvider;

  private final Provider<PublicRemoteStore> publicRemoteStoreProvider;

  private final Provider<GetConfiguration> getUseConfigurationProvider;

  public GetNoteFromUrlUseCase_Factory(Provider<GetUserSpecificTokenUseCase> getRestrictedTokenUseCaseProvider,
      Provider<PublicRemoteStore> publicRemoteStoreProvider,
      Provider<GetConfiguration> getUseConfigurationProvider) {
    this.getRestrictedTokenUseCaseProvider = getRestrictedTokenUseCaseProvider;
    this.publicRemoteStoreProvider = publicRemoteStoreProvider;
    this.getUseConfigurationProvider = getUseConfigurationProvider;
  }

  @Override
  public GetNoteFromUrlUseCase get() {
    // Arguments are resolved left to right, token use case, public store, then configuration,
    // matching the constructor's order.
    return newInstance(getRestrictedTokenUseCaseProvider.get(), publicRemoteStoreProvider.get(), getUseConfigurationProvider.get());
  }

  public static GetNoteFromUrlUseCase_Factory create(Provider<GetUserSpecificTokenUseCase> getRestrictedTokenUseCaseProvider,
      Provider<PublicRemoteStore> publicRemoteStoreProvider,
      Provider<GetConfiguration> getUseConfigurationProvider) {
    return new GetNoteFromUrlUseCase_Factory(getRestrictedTokenUseCaseProvider, publicRemoteStoreProvider, getUseConfigurationProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies.
   */
  public static GetNoteFromUrlUseCase newInstance(GetUserSpecificTokenUseCase getRestrictedTokenUseCase, PublicRemoteStore publicRemoteStore, GetConfiguration getUseConfiguration) {
    return new GetNoteFromUrlUseCase(getRestrictedTokenUseCase, publicRemoteStore, getUseConfiguration);
  }
}
