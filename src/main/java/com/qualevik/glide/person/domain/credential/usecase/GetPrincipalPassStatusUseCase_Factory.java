/*
 * Builds GetPrincipalPassStatusUseCase by combining two other use cases from this package instead
 * of using any store or repository directly. Its first input observes user type credentials with
 * status and itself needs the passes repository and the local credentials store. Its second input
 * fetches credentials by type from the passes repository. Both are resolved from providers only
 * when get() runs, and each get() creates a new use case.
 */
package com.qualevik.glide.person.domain.credential.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPrincipalPassStatusUseCase_Factory implements Factory<GetPrincipalPassStatusUseCase> {
  private final Provider<ObserveUserTypeCredentialsWithStatusUseCase> observeUserTypeCredentialsWithStatusUseCaseProvider;

  private final Provider<GetCredentialsByTypeUseCase> getCredentialsByTypeUseCaseProvider;

  public GetPrincipalPassStatusUseCase_Factory(Provider<ObserveUserTypeCredentialsWithStatusUseCase> observeUserTypeCredentialsWithStatusUseCaseProvider,
      Provider<GetCredentialsByTypeUseCase> getCredentialsByTypeUseCaseProvider) {
    this.observeUserTypeCredentialsWithStatusUseCaseProvider = observeUserTypeCredentialsWithStatusUseCaseProvider;
    this.getCredentialsByTypeUseCaseProvider = getCredentialsByTypeUseCaseProvider;
  }

  @Override
  public GetPrincipalPassStatusUseCase get() {
    // The observing use case comes first and the by-type use case second, matching the use case
    // constructor.
    return newInstance(observeUserTypeCredentialsWithStatusUseCaseProvider.get(), getCredentialsByTypeUseCaseProvider.get());
  }

  public static GetPrincipalPassStatusUseCase_Factory create(Provider<ObserveUserTypeCredentialsWithStatusUseCase> observeUserTypeCredentialsWithStatusUseCaseProvider,
      Provider<GetCredentialsByTypeUseCase> getCredentialsByTypeUseCaseProvider) {
    return new GetPrincipalPassStatusUseCase_Factory(observeUserTypeCredentialsWithStatusUseCaseProvider, getCredentialsByTypeUseCaseProvider);
  }

  /**
   * Skips providers entirely, so callers must pass both use cases already built.
   */
  public static GetPrincipalPassStatusUseCase newInstance(ObserveUserTypeCredentialsWithStatusUseCase observeUserTypeCredentialsWithStatusUseCase, GetCredentialsByTypeUseCase getCredentialsByTypeUseCase) {
    return new GetPrincipalPassStatusUseCase(observeUserTypeCredentialsWithStatusUseCase, getCredentialsByTypeUseCase);
  }
}
