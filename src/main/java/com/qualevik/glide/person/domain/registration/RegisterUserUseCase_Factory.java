/*
 * Supplies RegisterUserUseCase objects to dependency injection from five providers: IXUAF,
 * ConfigurationRepository, RegistrationChallengeProvider, InitFidoSdkUseCase and FidoStore. The
 * constructor and create() only store these providers. get() asks each provider for its value in
 * that fixed order and passes all five to newInstance, which alone calls the use case's
 * constructor. newInstance also serves callers that already hold the five objects.
 */
package com.qualevik.glide.person.domain.registration;

import com.qualevik.fido.client.ixuaf.IXUAF;
import com.qualevik.glide.person.domain.config.ConfigurationRepository;
import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider;
import com.qualevik.nfc.fido.interactors.InitFidoSdkUseCase;
import com.qualevik.nfc.fido.local.FidoStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterUserUseCase_Factory implements Factory<RegisterUserUseCase> {
  private final Provider<IXUAF> ixuafProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Holds a provider whose values are RegistrationChallengeProvider objects. The field has the
   * same name as that type, so get() calls .get() on it to obtain the challenge provider itself.
   */
  private final Provider<RegistrationChallengeProvider> registrationChallengeProvider;

  private final Provider<InitFidoSdkUseCase> iniitFidoSdkUseCaseProvider;

  private final Provider<FidoStore> fidoStoreProvider;

  public RegisterUserUseCase_Factory(Provider<IXUAF> ixuafProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<RegistrationChallengeProvider> registrationChallengeProvider,
      Provider<InitFidoSdkUseCase> iniitFidoSdkUseCaseProvider,
      Provider<FidoStore> fidoStoreProvider) {
    this.ixuafProvider = ixuafProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.registrationChallengeProvider = registrationChallengeProvider;
    this.iniitFidoSdkUseCaseProvider = iniitFidoSdkUseCaseProvider;
    this.fidoStoreProvider = fidoStoreProvider;
  }

  @Override
  public RegisterUserUseCase get() {
    // Providers are queried left to right in constructor-parameter order, and again on every call,
    // so every get() builds a new RegisterUserUseCase from whatever the providers return at that
    // moment.
    return newInstance(ixuafProvider.get(), configurationRepositoryProvider.get(), registrationChallengeProvider.get(), iniitFidoSdkUseCaseProvider.get(), fidoStoreProvider.get());
  }

  public static RegisterUserUseCase_Factory create(Provider<IXUAF> ixuafProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<RegistrationChallengeProvider> registrationChallengeProvider,
      Provider<InitFidoSdkUseCase> iniitFidoSdkUseCaseProvider,
      Provider<FidoStore> fidoStoreProvider) {
    return new RegisterUserUseCase_Factory(ixuafProvider, configurationRepositoryProvider, registrationChallengeProvider, iniitFidoSdkUseCaseProvider, fidoStoreProvider);
  }

  public static RegisterUserUseCase newInstance(IXUAF ixuaf,
      ConfigurationRepository configurationRepository,
      RegistrationChallengeProvider registrationChallengeProvider,
      InitFidoSdkUseCase iniitFidoSdkUseCase, FidoStore fidoStore) {
    return new RegisterUserUseCase(ixuaf, configurationRepository, registrationChallengeProvider, iniitFidoSdkUseCase, fidoStore);
  }
}
