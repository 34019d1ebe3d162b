/*
 * Supplies CredentialsListViewModel instances to Dagger. It keeps one provider for each of four
 * use cases: getting credentials by type, cancelling, removing and fetching a credential type. On
 * each get call it resolves all four and hands them, in a fixed order, to newInstance, which calls
 * the view model constructor.
 */
package com.qualevik.glide.person.presentation.screens.home.credentials;

import com.qualevik.glide.person.domain.credential.usecase.CancelCredentialUseCase;
import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetCredentialsByTypeUseCase;
import com.qualevik.glide.person.domain.credential.usecase.RemoveCredentialUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialsListViewModel_Factory
    implements Factory<CredentialsListViewModel> {
  /**
   * The four provider fields are set in the constructor and never changed, so one factory can
   * serve any number of get calls.
   */
  private final Provider<GetCredentialsByTypeUseCase> getCredentialsByTypeUseCaseProvider;

  private final Provider<CancelCredentialUseCase> cancelCredentialUseCaseProvider;

  private final Provider<RemoveCredentialUseCase> removeCredentialUseCaseProvider;

  private final Provider<FetchCredentialTypeUseCase> fetchCredentialTypeUseCaseProvider;

  public CredentialsListViewModel_Factory(
      Provider<GetCredentialsByTypeUseCase> getCredentialsByTypeUseCaseProvider,
      Provider<CancelCredentialUseCase> cancelCredentialUseCaseProvider,
      Provider<RemoveCredentialUseCase> removeCredentialUseCaseProvider,
      Provider<FetchCredentialTypeUseCase> fetchCredentialTypeUseCaseProvider) {
    this.getCredentialsByTypeUseCaseProvider = getCredentialsByTypeUseCaseProvider;
    this.cancelCredentialUseCaseProvider = cancelCredentialUseCaseProvider;
    this.removeCredentialUseCaseProvider = removeCredentialUseCaseProvider;
    this.fetchCredentialTypeUseCaseProvider = fetchCredentialTypeUseCaseProvider;
  }

  @Override
  public CredentialsListViewModel get() {
    // Each provider is asked for a value on every call, so whether the use cases are shared
    // between view models depends on how those providers are scoped, not on this factory.
    return newInstance(getCredentialsByTypeUseCaseProvider.get(), cancelCredentialUseCaseProvider.get(), removeCredentialUseCaseProvider.get(), fetchCredentialTypeUseCaseProvider.get());
  }

  public static CredentialsListViewModel_Factory create(
      Provider<GetCredentialsByTypeUseCase> getCredentialsByTypeUseCaseProvider,
      Provider<CancelCredentialUseCase> cancelCredentialUseCaseProvider,
      Provider<RemoveCredentialUseCase> removeCredentialUseCaseProvider,
      Provider<FetchCredentialTypeUseCase> fetchCredentialTypeUseCaseProvider) {
    // The argument order here must match the constructor's order: get-by-type, cancel, remove,
    // fetch-type.
    return new CredentialsListViewModel_Factory(getCredentialsByTypeUseCaseProvider, cancelCredentialUseCaseProvider, removeCredentialUseCaseProvider, fetchCredentialTypeUseCaseProvider);
  }

  /**
   * The second parameter is named cancelCredentialsUseCase, but it is the CancelCredentialUseCase
   * passed as the view model's second constructor argument.
   */
  public static CredentialsListViewModel newInstance(
      GetCredentialsByTypeUseCase getCredentialsByTypeUseCase,
      CancelCredentialUseCase cancelCredentialsUseCase, RemoveCredentialUseCase removeCredentialUseCase,
      FetchCredentialTypeUseCase fetchCredentialTypeUseCase) {
    return new CredentialsListViewModel(getCredentialsByTypeUseCase, cancelCredentialsUseCase, removeCredentialUseCase, fetchCredentialTypeUseCase);
  }
}
