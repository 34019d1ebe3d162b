/*
 * Creates GetUserSpecificTokenUseCase by pairing a GetBearerTokenUseCase with a PassesRepository,
 * both read from providers at get() time. The bearer-token dependency is itself a use case, so
 * resolving it here may also construct a GetBearerTokenUseCase along with its configuration
 * repository and single-shot auth.
 */
package com.qualevik.glide.person.domain.config.usecase;

import com.qualevik.glide.person.domain.passes.PassesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserSpecificTokenUseCase_Factory implements Factory<GetUserSpecificTokenUseCase> {
  private final Provider<GetBearerTokenUseCase> getBearerTokenUseCaseProvider;

  private final Provider<PassesRepository> passesRepositoryProvider;

  public GetUserSpecificTokenUseCase_Factory(Provider<GetBearerTokenUseCase> getBearerTokenUseCaseProvider,
      Provider<PassesRepository> passesRepositoryProvider) {
    this.getBearerTokenUseCaseProvider = getBearerTokenUseCaseProvider;
    this.passesRepositoryProvider = passesRepositoryProvider;
  }

  @Override
  public GetUserSpecificTokenUseCase get() {
    // Bearer-token use case first, repository second, in the constructor's order.
    return newInstance(getBearerTokenUseCaseProvider.get(), passesRepositoryProvider.get());
  }

  public static GetUserSpecificTokenUseCase_Factory create(Provider<GetBearerTokenUseCase> getBearerTokenUseCaseProvider,
      Provider<PassesRepository> passesRepositoryProvider) {
    return new GetUserSpecificTokenUseCase_Factory(getBearerTokenUseCaseProvider, passesRepositoryProvider);
  }

  /**
   * Static path for callers that already hold both dependencies.
   */
  public static GetUserSpecificTokenUseCase newInstance(GetBearerTokenUseCase getBearerTokenUseCase, PassesRepository passesRepository) {
    return new GetUserSpecificTokenUseCase(getBearerTokenUseCase, passesRepository);
  }
}
