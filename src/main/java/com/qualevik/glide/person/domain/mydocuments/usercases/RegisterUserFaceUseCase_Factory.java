/*
 * Supplies RegisterUserFaceUseCase objects to Dagger's dependency graph from six providers:
 * IdxApi, IXUAF, ConfigurationRepository, RegistrationChallengeProvider, InitFidoSdkUseCase and
 * FidoStore. create stores the providers once. Each get asks every provider for a value and passes
 * the six values, in the constructor's parameter order, to newInstance, which calls the use case
 * constructor. The factory holds providers rather than values, so the values are obtained only
 * when get runs.
 */
package com.qualevik.glide.person.domain.mydocuments.usercases;

import com.qualevik.fido.client.ixuaf.IXUAF;
import com.qualevik.glide.person.domain.config.ConfigurationRepository;
import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider;
import com.qualevik.nfc.fido.interactors.InitFidoSdkUseCase;
import com.qualevik.nfc.fido.local.FidoStore;
import com.qualevik.nfc.fido.network.IdxApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterUserFaceUseCase_Factory implements Factory<RegisterUserFaceUseCase> {
  /**
   * Each provider field is set once in the constructor and read only in get.
   */
  private final Provider<IdxApi> idxApiProvider;

  private final Provider<IXUAF> ixuafProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<RegistrationChallengeProvider> registrationChallengeProviderProvider;

  private final Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider;

  private final Provider<FidoStore> fidoStoreProvider;

  public RegisterUserFaceUseCase_Factory(Provider<IdxApi> idxApiProvider,
      Provider<IXUAF> ixuafProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<RegistrationChallengeProvider> registrationChallengeProviderProvider,
      Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider,
      Provider<FidoStore> fidoStoreProvider) {
    this.idxApiProvider = idxApiProvider;
    this.ixuafProvider = ixuafProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.registrationChallengeProviderProvider = registrationChallengeProviderProvider;
    this.initFidoSdkUseCaseProvider = initFidoSdkUseCaseProvider;
    this.fidoStoreProvider = fidoStoreProvider;
  }

  @Override
  public RegisterUserFaceUseCase get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: idxApi,
    // ixuaf, configuration, challenge, init use case, store. If one provider throws, the build
    // stops before the later ones are asked.
    return newInstance(idxApiProvider.get(), ixuafProvider.get(), configurationRepositoryProvider.get(), registrationChallengeProviderProvider.get(), initFidoSdkUseCaseProvider.get(), fidoStoreProvider.get());
  }

  public static RegisterUserFaceUseCase_Factory create(Provider<IdxApi> idxApiProvider,
      Provider<IXUAF> ixuafProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<RegistrationChallengeProvider> registrationChallengeProviderProvider,
      Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider,
      Provider<FidoStore> fidoStoreProvider) {
    return new RegisterUserFaceUseCase_Factory(idxApiProvider, ixuafProvider, configurationRepositoryProvider, registrationChallengeProviderProvider, initFidoSdkUseCaseProvider, fidoStoreProvider);
  }

  /**
   * Lets a caller that already holds all six values build the use case without providers.
   */
  public static RegisterUserFaceUseCase newInstance(IdxApi idxApi, IXUAF ixuaf, ConfigurationRepository configurationRepository, RegistrationChallengeProvider registrationChallengeProvider, InitFidoSdkUseCase initFidoSdkUseCase, FidoStore fidoStore) {
    return new RegisterUserFaceUseCase(idxApi, ixuaf, configurationRepository, registrationChallengeProvider, initFidoSdkUseCase, fidoStore);
  }
}
