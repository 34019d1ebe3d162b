/*
 * Creates GetCredentialsByTypeUseCase objects from a passes repository provider rather than a
 * credentials one. get() resolves the provider and constructs a new use case through newInstance()
 * each time. GetPrincipalPassStatusUseCase takes this use case as one of its two inputs.
 */
package com.qualevik.glide.person.domain.credential.usecase;

import com.qualevik.glide.person.domain.passes.PassesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCredentialsByTypeUseCase_Factory implements Factory<GetCredentialsByTypeUseCase> {
  private final Provider<PassesRepository> passesRepositoryProvider;

  public GetCredentialsByTypeUseCase_Factory(Provider<PassesRepository> passesRepositoryProvider) {
    this.passesRepositoryProvider = passesRepositoryProvider;
  }

  @Override
  public GetCredentialsByTypeUseCase get() {
    return newInstance(passesRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call.
   */
  public static GetCredentialsByTypeUseCase_Factory create(Provider<PassesRepository> passesRepositoryProvider) {
    return new GetCredentialsByTypeUseCase_Factory(passesRepositoryProvider);
  }

  public static GetCredentialsByTypeUseCase newInstance(PassesRepository passesRepository) {
    return new GetCredentialsByTypeUseCase(passesRepository);
  }
}
