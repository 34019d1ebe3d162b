package com.qualevik.glide.person.domain.registration;

import com.qualevik.fido.client.ixuaf.IXUAF;
import com.qualevik.glide.person.domain.config.ConfigurationRepository;
import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider;
import com.qualevik.nfc.fido.interactors.InitFidoSdkUseCase;
import com.qualevik.nfc.fido.local.FidoStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Assembles RegisterUserFaceUseCase from five providers; each get() resolves all of them and
 * creates a new instance.
 */
public final class RegisterUserFaceUseCase_Factory implements Factory<RegisterUserFaceUseCase> {
  private final Provider<IXUAF> ixuafProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<RegistrationChallengeProvider> registrationChallengeProvider;

  private final Provider<InitFidoSdkUseCase> iniitFidoSdkUseCaseProvider;

  private final Provider<FidoStore> fidoStoreProvider;

  /**
   * Parameter order here must match create(), newInstance() and the use case constructor, since
   * they are passed positionally.
   */
  public RegisterUserFaceUseCase_Factory(Provider<IXUAF> ixuafProvider,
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
  public RegisterUserFaceUseCase get() {
    // Dependencies are resolved in declaration order; a provider that fails to resolve stops
    // construction before the use case exists.
    return newInstance(ixuafProvider.get(), configurationRepositoryProvider.get(), registrationChallengeProvider.get(), iniitFidoSdkUseCaseProvider.get(), fidoStoreProvider.get());
  }

  public static RegisterUserFaceUseCase_Factory create(Provider<IXUAF> ixuafProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<RegistrationChallengeProvider> registrationChallengeProvider,
      Provider<InitFidoSdkUseCase> iniitFidoSdkUseCaseProvider,
      Provider<FidoStore> fidoStoreProvider) {
    return new RegisterUserFaceUseCase_Factory(ixuafProvider, configurationRepositoryProvider, registrationChallengeProvider, iniitFidoSdkUseCaseProvider, fidoStoreProvider);
  }

  /**
   * Arguments are forwarded in the same positional order as the RegisterUserFaceUseCase
   * constructor, so reordering one list without the other would mismatch same-position types.
   */
  public static RegisterUserFaceUseCase newInstance(IXUAF ixuaf,
      ConfigurationRepository configurationRepository,
      RegistrationChallengeProvider registrationChallengeProvider,
      InitFidoSdkUseCase iniitFidoSdkUseCase, FidoStore fidoStore) {
    return new RegisterUserFaceUseCase(ixuaf, configurationRepository, registrationChallengeProvider, iniitFidoSdkUseCase, fidoStore);
  }
}
