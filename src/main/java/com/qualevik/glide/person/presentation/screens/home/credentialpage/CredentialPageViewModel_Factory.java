/*
 * Creates CredentialPageViewModel instances from thirteen stored providers: twelve use cases and
 * one PrivacyConfig. create and the constructor only keep the providers. get() resolves all of
 * them and forwards the values to newInstance, which calls the view model constructor with the
 * same thirteen arguments in the same order. Nothing is kept between calls except the providers
 * themselves, so each get() yields a fresh view model built from whatever the providers return at
 * that moment.
 */
package com.qualevik.glide.person.presentation.screens.home.credentialpage;

import com.qualevik.glide.person.domain.checkpoint.StoreJwtUseCase;
import com.qualevik.glide.person.domain.companion.usecases.GetCompanionBase64ImageUseCase;
import com.qualevik.glide.person.domain.config.model.PrivacyConfig;
import com.qualevik.glide.person.domain.config.usecase.GetUserSpecificTokenUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetAsscoiatedServiceProvidersUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetCredentialByExtIdUseCase;
import com.qualevik.glide.person.domain.credential.usecase.NotifyAssociateProvidersUseCase;
import com.qualevik.glide.person.domain.credential.usecase.RemoveCredentialByExtIdUseCase;
import com.qualevik.glide.person.domain.credential.usecase.RemoveCredentialByIdUseCase;
import com.qualevik.glide.person.domain.credential.usecase.RequestAttributesUseCase;
import com.qualevik.glide.person.domain.credential.usecase.RequestBiometricsUseCase;
import com.qualevik.glide.person.domain.credential.usecase.RequestDocumentCredentialsUseCase;
import com.qualevik.glide.person.domain.credential.usecase.RunJSLogicAgainstAllCredUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CredentialPageViewModel_Factory implements Factory<CredentialPageViewModel> {
  // There is one final field per constructor parameter. The field names do not always echo their
  // types: getTokenUseCaseProvider, for example, supplies a GetUserSpecificTokenUseCase. When
  // editing, match fields by type and position.
  private final Provider<GetUserSpecificTokenUseCase> getTokenUseCaseProvider;

  private final Provider<RequestDocumentCredentialsUseCase> requestDocumentCredentialsUseCaseProvider;

  private final Provider<RequestAttributesUseCase> requestAttributesUseCaseProvider;

  private final Provider<RequestBiometricsUseCase> requestBiometricsUseCaseProvider;

  private final Provider<StoreJwtUseCase> storeJwtUseCaseProvider;

  private final Provider<GetAsscoiatedServiceProvidersUseCase> getAsscoiatedServiceProvidersUseCaseProvider;

  private final Provider<NotifyAssociateProvidersUseCase> notifyAssociateProvidersUseCaseProvider;

  private final Provider<RemoveCredentialByIdUseCase> removeCredentialByIdUseCaseProvider;

  private final Provider<RemoveCredentialByExtIdUseCase> removeCredentialByExtIdUseCaseProvider;

  private final Provider<GetCredentialByExtIdUseCase> getCredentialByExtIdUseCaseProvider;

  private final Provider<GetCompanionBase64ImageUseCase> getCompanionImageUseCaseProvider;

  private final Provider<RunJSLogicAgainstAllCredUseCase> runJSLogicAgainstAllCredUseCaseProvider;

  // PrivacyConfig is supplied the same way as the use cases. The view model receives whatever this
  // provider returns at the moment get() is called, not a value held by this factory.
  private final Provider<PrivacyConfig> privacyConfigProvider;

  // Stores the thirteen providers without calling any of them, so building the factory does not
  // create or touch the dependencies.
  public CredentialPageViewModel_Factory(
      Provider<GetUserSpecificTokenUseCase> getTokenUseCaseProvider,
      Provider<RequestDocumentCredentialsUseCase> requestDocumentCredentialsUseCaseProvider,
      Provider<RequestAttributesUseCase> requestAttributesUseCaseProvider,
      Provider<RequestBiometricsUseCase> requestBiometricsUseCaseProvider,
      Provider<StoreJwtUseCase> storeJwtUseCaseProvider,
      Provider<GetAsscoiatedServiceProvidersUseCase> getAsscoiatedServiceProvidersUseCaseProvider,
      Provider<NotifyAssociateProvidersUseCase> notifyAssociateProvidersUseCaseProvider,
      Provider<RemoveCredentialByIdUseCase> removeCredentialByIdUseCaseProvider,
      Provider<RemoveCredentialByExtIdUseCase> removeCredentialByExtIdUseCaseProvider,
      Provider<GetCredentialByExtIdUseCase> getCredentialByExtIdUseCaseProvider,
      Provider<GetCompanionBase64ImageUseCase> getCompanionImageUseCaseProvider,
      Provider<RunJSLogicAgainstAllCredUseCase> runJSLogicAgainstAllCredUseCaseProvider,
      Provider<PrivacyConfig> privacyConfigProvider) {
    // These assignments only copy references. A null provider is accepted here and fails only when
    // get() calls it.
    this.getTokenUseCaseProvider = getTokenUseCaseProvider;
    this.requestDocumentCredentialsUseCaseProvider = requestDocumentCredentialsUseCaseProvider;
    this.requestAttributesUseCaseProvider = requestAttributesUseCaseProvider;
    this.requestBiometricsUseCaseProvider = requestBiometricsUseCaseProvider;
    this.storeJwtUseCaseProvider = storeJwtUseCaseProvider;
    this.getAsscoiatedServiceProvidersUseCaseProvider = getAsscoiatedServiceProvidersUseCaseProvider;
    this.notifyAssociateProvidersUseCaseProvider = notifyAssociateProvidersUseCaseProvider;
    this.removeCredentialByIdUseCaseProvider = removeCredentialByIdUseCaseProvider;
    this.removeCredentialByExtIdUseCaseProvider = removeCredentialByExtIdUseCaseProvider;
    this.getCredentialByExtIdUseCaseProvider = getCredentialByExtIdUseCaseProvider;
    this.getCompanionImageUseCaseProvider = getCompanionImageUseCaseProvider;
    this.runJSLogicAgainstAllCredUseCaseProvider = runJSLogicAgainstAllCredUseCaseProvider;
    this.privacyConfigProvider = privacyConfigProvider;
  }

  // Java evaluates the thirteen get() calls left to right before newInstance runs. For example, if
  // privacyConfigProvider.get() throws, the other twelve providers have already been called and no
  // view model is built.
  @Override
  public CredentialPageViewModel get() {
    return newInstance(getTokenUseCaseProvider.get(), requestDocumentCredentialsUseCaseProvider.get(), requestAttributesUseCaseProvider.get(), requestBiometricsUseCaseProvider.get(), storeJwtUseCaseProvider.get(), getAsscoiatedServiceProvidersUseCaseProvider.get(), notifyAssociateProvidersUseCaseProvider.get(), removeCredentialByIdUseCaseProvider.get(), removeCredentialByExtIdUseCaseProvider.get(), getCredentialByExtIdUseCaseProvider.get(), getCompanionImageUseCaseProvider.get(), runJSLogicAgainstAllCredUseCaseProvider.get(), privacyConfigProvider.get());
  }

  // Static entry point that wraps the given providers in a new factory. It adds nothing beyond the
  // constructor, and its parameter list must stay in the same order as the constructor's.
  public static CredentialPageViewModel_Factory create(
      Provider<GetUserSpecificTokenUseCase> getTokenUseCaseProvider,
      Provider<RequestDocumentCredentialsUseCase> requestDocumentCredentialsUseCaseProvider,
      Provider<RequestAttributesUseCase> requestAttributesUseCaseProvider,
      Provider<RequestBiometricsUseCase> requestBiometricsUseCaseProvider,
      Provider<StoreJwtUseCase> storeJwtUseCaseProvider,
      Provider<GetAsscoiatedServiceProvidersUseCase> getAsscoiatedServiceProvidersUseCaseProvider,
      Provider<NotifyAssociateProvidersUseCase> notifyAssociateProvidersUseCaseProvider,
      Provider<RemoveCredentialByIdUseCase> removeCredentialByIdUseCaseProvider,
      Provider<RemoveCredentialByExtIdUseCase> removeCredentialByExtIdUseCaseProvider,
      Provider<GetCredentialByExtIdUseCase> getCredentialByExtIdUseCaseProvider,
      Provider<GetCompanionBase64ImageUseCase> getCompanionImageUseCaseProvider,
      Provider<RunJSLogicAgainstAllCredUseCase> runJSLogicAgainstAllCredUseCaseProvider,
      Provider<PrivacyConfig> privacyConfigProvider) {
    return new CredentialPageViewModel_Factory(getTokenUseCaseProvider, requestDocumentCredentialsUseCaseProvider, requestAttributesUseCaseProvider, requestBiometricsUseCaseProvider, storeJwtUseCaseProvider, getAsscoiatedServiceProvidersUseCaseProvider, notifyAssociateProvidersUseCaseProvider, removeCredentialByIdUseCaseProvider, removeCredentialByExtIdUseCaseProvider, getCredentialByExtIdUseCaseProvider, getCompanionImageUseCaseProvider, runJSLogicAgainstAllCredUseCaseProvider, privacyConfigProvider);
  }

  // Builds the view model straight from ready values and bypasses the providers. Each parameter
  // has its own declared type, and the values are passed to the constructor in the declared order.
  // Adding a dependency therefore means changing the field list, the constructor, get, create and
  // this method together.
  public static CredentialPageViewModel newInstance(GetUserSpecificTokenUseCase getTokenUseCase,
      RequestDocumentCredentialsUseCase requestDocumentCredentialsUseCase,
      RequestAttributesUseCase requestAttributesUseCase,
      RequestBiometricsUseCase requestBiometricsUseCase, StoreJwtUseCase storeJwtUseCase,
      GetAsscoiatedServiceProvidersUseCase getAsscoiatedServiceProvidersUseCase,
      NotifyAssociateProvidersUseCase notifyAssociateProvidersUseCase,
      RemoveCredentialByIdUseCase removeCredentialByIdUseCase,
      RemoveCredentialByExtIdUseCase removeCredentialByExtIdUseCase,
      GetCredentialByExtIdUseCase getCredentialByExtIdUseCase,
      GetCompanionBase64ImageUseCase getCompanionImageUseCase,
      RunJSLogicAgainstAllCredUseCase runJSLogicAgainstAllCredUseCase,
      PrivacyConfig privacyConfig) {
    // Returns a new view model on every call. No instance is cached here, so any sharing has to
    // come from the providers' own scoping.
    return new CredentialPageViewModel(getTokenUseCase, requestDocumentCredentialsUseCase, requestAttributesUseCase, requestBiometricsUseCase, storeJwtUseCase, getAsscoiatedServiceProvidersUseCase, notifyAssociateProvidersUseCase, removeCredentialByIdUseCase, removeCredentialByExtIdUseCase, getCredentialByExtIdUseCase, getCompanionImageUseCase, runJSLogicAgainstAllCredUseCase, privacyConfig);
  }
}
