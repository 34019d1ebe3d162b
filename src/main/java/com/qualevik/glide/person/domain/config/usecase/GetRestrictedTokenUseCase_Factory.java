package com.qualevik.glide.person.domain.config.usecase;

import com.qualevik.glide.person.domain.passes.PassesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GetRestrictedTokenUseCase from two providers on each get() call, without caching, so
 * each call yields a new instance.
 */
public final class GetRestrictedTokenUseCase_Factory implements Factory<GetRestrictedTokenUseCase> {
  private final Provider<GetBearerTokenUseCase> getBearerTokenUseCaseProvider;

  private final Provider<PassesRepository> passesRepositoryProvider;

  public GetRestrictedTokenUseCase_Factory(
      Provider<GetBearerTokenUseCase> getBearerTokenUseCaseProvider,
      Provider<PassesRepository> passesRepositoryProvider) {
    this.getBearerTokenUseCaseProvider = getBearerTokenUseCaseProvider;
    this.passesRepositoryProvider = passesRepositoryProvider;
  }

  @Override
  public GetRestrictedTokenUseCase get() {
    // Both dependencies are resolved on every call, so their own scoping decides whether they are
    // shared.
    return newInstance(getBearerTokenUseCaseProvider.get(), passesRepositoryProvider.get());
  }

  public static GetRestrictedTokenUseCase_Factory create(
      Provider<GetBearerTokenUseCase> getBearerTokenUseCaseProvider,
      Provider<PassesRepository> passesRepositoryProvider) {
    return new GetRestrictedTokenUseCase_Factory(
        getBearerTokenUseCaseProvider, passesRepositoryProvider);
  }

  /**
   * Lets callers construct the use case directly with already-resolved dependencies, bypassing
   * providers.
   */
  public static GetRestrictedTokenUseCase newInstance(
      GetBearerTokenUseCase getBearerTokenUseCase, PassesRepository passesRepository) {
    return new GetRestrictedTokenUseCase(getBearerTokenUseCase, passesRepository);
  }
}
