/*
 * Builds a UserPassViewModel from eleven dependencies for the Dagger graph, which hands this
 * factory one Provider per dependency through create or the constructor. Each call to get asks
 * every Provider for an instance and passes them to newInstance, which calls the view model's
 * constructor with them in the same order. The factory keeps no state beyond the Providers, so it
 * can be asked any number of times and every get returns a new view model. Whether the
 * dependencies inside are shared between view models or made afresh is decided by each Provider's
 * binding, not here.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.user;

import com.qualevik.glide.person.data.network.BaseUrlProvider;
import com.qualevik.glide.person.data.network.connection.InternetConnectivityManager;
import com.qualevik.glide.person.domain.companion.usecases.GetCompanionBase64ImageUseCase;
import com.qualevik.glide.person.domain.config.usecase.GetBearerTokenUseCase;
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration;
import com.qualevik.glide.person.domain.config.usecase.GetNoteFromUrlUseCase;
import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetUserTypeNotesbyCredentialListUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetUserTypeRelatedCredentialsUseCase;
import com.qualevik.glide.person.domain.credential.usecase.ObserveUserTypeCredentialsWithStatusUseCase;
import com.qualevik.glide.person.domain.passes.GetPassUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory makes this usable wherever the graph wants a Provider of
 * UserPassViewModel.
 */
public final class UserPassViewModel_Factory implements Factory<UserPassViewModel> {
  /**
   * There is one final Provider field per constructor parameter, held unresolved so that nothing
   * is built until get is called.
   */
  private final Provider<ObserveUserTypeCredentialsWithStatusUseCase> observeUserTypeCredentialsWithStatusUseCaseProvider;

  private final Provider<GetUserTypeNotesbyCredentialListUseCase> getUserTypeNotesbyCredentialListUseCaseProvider;

  private final Provider<GetUserTypeRelatedCredentialsUseCase> getUserTypeRelatedCredentialsUseCaseProvider;

  private final Provider<FetchCredentialTypeUseCase> fetchCredentialTypeUseCaseProvider;

  private final Provider<GetPassUseCase> getPassUseCaseProvider;

  private final Provider<GetCompanionBase64ImageUseCase> getCompanionBase64ImageUseCaseProvider;

  private final Provider<BaseUrlProvider> baseUrlProviderProvider;

  private final Provider<GetBearerTokenUseCase> getBearerTokenUseCaseProvider;

  private final Provider<GetNoteFromUrlUseCase> getNoteFromUrlUseCaseProvider;

  private final Provider<GetConfiguration> getUserConfigurationProvider;

  private final Provider<InternetConnectivityManager> connectionManagerProvider;

  /**
   * Stores the Providers without calling them, so a Provider that cannot supply its value only
   * fails later, when get resolves it.
   */
  public UserPassViewModel_Factory(Provider<ObserveUserTypeCredentialsWithStatusUseCase> observeUserTypeCredentialsWithStatusUseCaseProvider,
      Provider<GetUserTypeNotesbyCredentialListUseCase> getUserTypeNotesbyCredentialListUseCaseProvider,
      Provider<GetUserTypeRelatedCredentialsUseCase> getUserTypeRelatedCredentialsUseCaseProvider,
      Provider<FetchCredentialTypeUseCase> fetchCredentialTypeUseCaseProvider,
      Provider<GetPassUseCase> getPassUseCaseProvider,
      Provider<GetCompanionBase64ImageUseCase> getCompanionBase64ImageUseCaseProvider,
      Provider<BaseUrlProvider> baseUrlProviderProvider,
      Provider<GetBearerTokenUseCase> getBearerTokenUseCaseProvider,
      Provider<GetNoteFromUrlUseCase> getNoteFromUrlUseCaseProvider,
      Provider<GetConfiguration> getUserConfigurationProvider,
      Provider<InternetConnectivityManager> connectionManagerProvider) {
    this.observeUserTypeCredentialsWithStatusUseCaseProvider = observeUserTypeCredentialsWithStatusUseCaseProvider;
    this.getUserTypeNotesbyCredentialListUseCaseProvider = getUserTypeNotesbyCredentialListUseCaseProvider;
    this.getUserTypeRelatedCredentialsUseCaseProvider = getUserTypeRelatedCredentialsUseCaseProvider;
    this.fetchCredentialTypeUseCaseProvider = fetchCredentialTypeUseCaseProvider;
    this.getPassUseCaseProvider = getPassUseCaseProvider;
    this.getCompanionBase64ImageUseCaseProvider = getCompanionBase64ImageUseCaseProvider;
    this.baseUrlProviderProvider = baseUrlProviderProvider;
    this.getBearerTokenUseCaseProvider = getBearerTokenUseCaseProvider;
    this.getNoteFromUrlUseCaseProvider = getNoteFromUrlUseCaseProvider;
    this.getUserConfigurationProvider = getUserConfigurationProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  /**
   * Resolves all eleven Providers on every call, left to right, and then builds the view model. If
   * one Provider throws, the ones before it have already been asked, and no view model is made.
   */
  @Override
  public UserPassViewModel get() {
    return newInstance(observeUserTypeCredentialsWithStatusUseCaseProvider.get(), getUserTypeNotesbyCredentialListUseCaseProvider.get(), getUserTypeRelatedCredentialsUseCaseProvider.get(), fetchCredentialTypeUseCaseProvider.get(), getPassUseCaseProvider.get(), getCompanionBase64ImageUseCaseProvider.get(), baseUrlProviderProvider.get(), getBearerTokenUseCaseProvider.get(), getNoteFromUrlUseCaseProvider.get(), getUserConfigurationProvider.get(), connectionManagerProvider.get());
  }

  /**
   * Static entry the graph uses to make the factory. It does the same as the constructor and takes
   * the same parameter order.
   */
  public static UserPassViewModel_Factory create(Provider<ObserveUserTypeCredentialsWithStatusUseCase> observeUserTypeCredentialsWithStatusUseCaseProvider,
      Provider<GetUserTypeNotesbyCredentialListUseCase> getUserTypeNotesbyCredentialListUseCaseProvider,
      Provider<GetUserTypeRelatedCredentialsUseCase> getUserTypeRelatedCredentialsUseCaseProvider,
      Provider<FetchCredentialTypeUseCase> fetchCredentialTypeUseCaseProvider,
      Provider<GetPassUseCase> getPassUseCaseProvider,
      Provider<GetCompanionBase64ImageUseCase> getCompanionBase64ImageUseCaseProvider,
      Provider<BaseUrlProvider> baseUrlProviderProvider,
      Provider<GetBearerTokenUseCase> getBearerTokenUseCaseProvider,
      Provider<GetNoteFromUrlUseCase> getNoteFromUrlUseCaseProvider,
      Provider<GetConfiguration> getUserConfigurationProvider,
      Provider<InternetConnectivityManager> connectionManagerProvider) {
    return new UserPassViewModel_Factory(observeUserTypeCredentialsWithStatusUseCaseProvider, getUserTypeNotesbyCredentialListUseCaseProvider, getUserTypeRelatedCredentialsUseCaseProvider, fetchCredentialTypeUseCaseProvider, getPassUseCaseProvider, getCompanionBase64ImageUseCaseProvider, baseUrlProviderProvider, getBearerTokenUseCaseProvider, getNoteFromUrlUseCaseProvider, getUserConfigurationProvider, connectionManagerProvider);
  }

  /**
   * Builds the view model from instances the caller already holds, without going through any
   * Provider.
   */
  public static UserPassViewModel newInstance(ObserveUserTypeCredentialsWithStatusUseCase observeUserTypeCredentialsWithStatusUseCase,
      GetUserTypeNotesbyCredentialListUseCase getUserTypeNotesbyCredentialListUseCase,
      GetUserTypeRelatedCredentialsUseCase getUserTypeRelatedCredentialsUseCase,
      FetchCredentialTypeUseCase fetchCredentialTypeUseCase,
      GetPassUseCase getPassUseCase,
      GetCompanionBase64ImageUseCase getCompanionBase64ImageUseCase,
      BaseUrlProvider baseUrlProvider,
      GetBearerTokenUseCase getBearerTokenUseCase,
      GetNoteFromUrlUseCase getNoteFromUrlUseCase,
      GetConfiguration getUserConfiguration,
      InternetConnectivityManager connectionManager) {
    // A change to UserPassViewModel's constructor has to be made here as well, and in get, create
    // and the constructor alike, keeping one parameter order throughout.
    return new UserPassViewModel(observeUserTypeCredentialsWithStatusUseCase, getUserTypeNotesbyCredentialListUseCase, getUserTypeRelatedCredentialsUseCase, fetchCredentialTypeUseCase, getPassUseCase, getCompanionBase64ImageUseCase, baseUrlProvider, getBearerTokenUseCase, getNoteFromUrlUseCase, getUserConfiguration, connectionManager);
  }
}
