/*
 * Builds DeregisterFidoAAIDsUseCase for Dagger from the IXUAF SDK, the FidoStore and
 * InitFidoSdkUseCase. Besides direct injection, its output is one of the inputs of
 * DeregisterFidoUserUseCase_Factory, which receives it through a Provider. create stores the
 * providers without resolving them; get resolves them in argument order and delegates to
 * newInstance.
 */
package com.qualevik.nfc.fido.interactors;

import com.qualevik.fido.client.ixuaf.IXUAF;
import com.qualevik.nfc.fido.local.FidoStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeregisterFidoAAIDsUseCase_Factory implements Factory<DeregisterFidoAAIDsUseCase> {
  private final Provider<IXUAF> fidoSdkProvider;

  private final Provider<FidoStore> fidoStoreProvider;

  private final Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider;

  public DeregisterFidoAAIDsUseCase_Factory(
      Provider<IXUAF> fidoSdkProvider,
      Provider<FidoStore> fidoStoreProvider,
      Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider) {
    this.fidoSdkProvider = fidoSdkProvider;
    this.fidoStoreProvider = fidoStoreProvider;
    this.initFidoSdkUseCaseProvider = initFidoSdkUseCaseProvider;
  }

  @Override
  public DeregisterFidoAAIDsUseCase get() {
    // No caching here: every call resolves the three providers again and constructs a new use case
    // object.
    return newInstance(fidoSdkProvider.get(), fidoStoreProvider.get(), initFidoSdkUseCaseProvider.get());
  }

  public static DeregisterFidoAAIDsUseCase_Factory create(
      Provider<IXUAF> fidoSdkProvider,
      Provider<FidoStore> fidoStoreProvider,
      Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider) {
    return new DeregisterFidoAAIDsUseCase_Factory(fidoSdkProvider, fidoStoreProvider, initFidoSdkUseCaseProvider);
  }

  public static DeregisterFidoAAIDsUseCase newInstance(IXUAF fidoSdk, FidoStore fidoStore,
      InitFidoSdkUseCase initFidoSdkUseCase) {
    return new DeregisterFidoAAIDsUseCase(fidoSdk, fidoStore, initFidoSdkUseCase);
  }
}
