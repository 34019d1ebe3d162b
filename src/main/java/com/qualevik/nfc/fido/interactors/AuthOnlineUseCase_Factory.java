/*
 * Builds AuthOnlineUseCase for Dagger from the IXUAF SDK, IdxCommService and InitFidoSdkUseCase.
 * The use case receives both the SDK and the init use case, which is itself built from IXUAF and
 * IdxCommService, so those types reach it along two paths. create only records the providers; get
 * resolves the three and hands them to newInstance.
 */
package com.qualevik.nfc.fido.interactors;

import com.qualevik.fido.client.ixuaf.IXUAF;
import com.qualevik.nfc.fido.idx.IdxCommService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthOnlineUseCase_Factory implements Factory<AuthOnlineUseCase> {
  private final Provider<IXUAF> fidoSdkProvider;

  private final Provider<IdxCommService> idxCommServiceProvider;

  private final Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider;

  public AuthOnlineUseCase_Factory(
      Provider<IXUAF> fidoSdkProvider,
      Provider<IdxCommService> idxCommServiceProvider,
      Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider) {
    this.fidoSdkProvider = fidoSdkProvider;
    this.idxCommServiceProvider = idxCommServiceProvider;
    this.initFidoSdkUseCaseProvider = initFidoSdkUseCaseProvider;
  }

  @Override
  public AuthOnlineUseCase get() {
    // Whether repeated get calls share the SDK or service instance depends on how the supplied
    // providers are scoped; this factory adds no caching of its own.
    return newInstance(
        fidoSdkProvider.get(), idxCommServiceProvider.get(), initFidoSdkUseCaseProvider.get());
  }

  public static AuthOnlineUseCase_Factory create(
      Provider<IXUAF> fidoSdkProvider,
      Provider<IdxCommService> idxCommServiceProvider,
      Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider) {
    return new AuthOnlineUseCase_Factory(
        fidoSdkProvider, idxCommServiceProvider, initFidoSdkUseCaseProvider);
  }

  public static AuthOnlineUseCase newInstance(
      IXUAF fidoSdk, IdxCommService idxCommService, InitFidoSdkUseCase initFidoSdkUseCase) {
    return new AuthOnlineUseCase(fidoSdk, idxCommService, initFidoSdkUseCase);
  }
}
