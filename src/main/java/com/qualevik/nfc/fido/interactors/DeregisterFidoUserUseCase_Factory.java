/*
 * Builds DeregisterFidoUserUseCase for Dagger from the IXUAF SDK, the FidoStore,
 * InitFidoSdkUseCase and DeregisterFidoAAIDsUseCase. It sits on top of the other interactor
 * factories: resolving its fourth provider yields a DeregisterFidoAAIDsUseCase, which in turn
 * needs its own SDK, store and init use case. create only records the four providers; get resolves
 * them in parameter order and passes them to newInstance, which calls the constructor.
 */
package com.qualevik.nfc.fido.interactors;

import com.qualevik.fido.client.ixuaf.IXUAF;
import com.qualevik.nfc.fido.local.FidoStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeregisterFidoUserUseCase_Factory implements Factory<DeregisterFidoUserUseCase> {
  private final Provider<IXUAF> fidoSdkProvider;

  private final Provider<FidoStore> fidoStoreProvider;

  private final Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider;

  private final Provider<DeregisterFidoAAIDsUseCase> deregisterFidoAAIDsUseCaseProvider;

  public DeregisterFidoUserUseCase_Factory(
      Provider<IXUAF> fidoSdkProvider,
      Provider<FidoStore> fidoStoreProvider,
      Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider,
      Provider<DeregisterFidoAAIDsUseCase> deregisterFidoAAIDsUseCaseProvider) {
    this.fidoSdkProvider = fidoSdkProvider;
    this.fidoStoreProvider = fidoStoreProvider;
    this.initFidoSdkUseCaseProvider = initFidoSdkUseCaseProvider;
    this.deregisterFidoAAIDsUseCaseProvider = deregisterFidoAAIDsUseCaseProvider;
  }

  @Override
  public DeregisterFidoUserUseCase get() {
    // The providers are resolved in argument order, SDK first and the AAID deregistration use case
    // last, and every get repeats all four lookups and builds a new use case.
    return newInstance(
        fidoSdkProvider.get(),
        fidoStoreProvider.get(),
        initFidoSdkUseCaseProvider.get(),
        deregisterFidoAAIDsUseCaseProvider.get());
  }

  public static DeregisterFidoUserUseCase_Factory create(
      Provider<IXUAF> fidoSdkProvider,
      Provider<FidoStore> fidoStoreProvider,
      Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider,
      Provider<DeregisterFidoAAIDsUseCase> deregisterFidoAAIDsUseCaseProvider) {
    return new DeregisterFidoUserUseCase_Factory(
        fidoSdkProvider,
        fidoStoreProvider,
        initFidoSdkUseCaseProvider,
        deregisterFidoAAIDsUseCaseProvider);
  }

  public static DeregisterFidoUserUseCase newInstance(
      IXUAF fidoSdk,
      FidoStore fidoStore,
      InitFidoSdkUseCase initFidoSdkUseCase,
      DeregisterFidoAAIDsUseCase deregisterFidoAAIDsUseCase) {
    return new DeregisterFidoUserUseCase(
        fidoSdk, fidoStore, initFidoSdkUseCase, deregisterFidoAAIDsUseCase);
  }
}
