/*
 * Builds InitFidoSdkUseCase for Dagger from the IXUAF SDK, IdxCommService and a
 * CaptureFragmentFactory. Its output is itself a dependency of the authentication and
 * deregistration use case factories, which obtain it through a Provider, so constructing any of
 * those also runs this factory's get. create keeps the providers unresolved until get asks each
 * one and hands the results to newInstance.
 */
package com.qualevik.nfc.fido.interactors;

import com.qualevik.fido.client.ixuaf.IXUAF;
import com.qualevik.nfc.fido.idx.IdxCommService;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitFidoSdkUseCase_Factory implements Factory<InitFidoSdkUseCase> {
  private final Provider<IXUAF> fidoSdkProvider;

  private final Provider<IdxCommService> idxCommServiceProvider;

  private final Provider<CaptureFragmentFactory> captureFragmentFactoryProvider;

  public InitFidoSdkUseCase_Factory(
      Provider<IXUAF> fidoSdkProvider,
      Provider<IdxCommService> idxCommServiceProvider,
      Provider<CaptureFragmentFactory> captureFragmentFactoryProvider) {
    this.fidoSdkProvider = fidoSdkProvider;
    this.idxCommServiceProvider = idxCommServiceProvider;
    this.captureFragmentFactoryProvider = captureFragmentFactoryProvider;
  }

  @Override
  public InitFidoSdkUseCase get() {
    // Each call builds a new InitFidoSdkUseCase; any sharing of the SDK or service between calls
    // comes from the providers' scoping, not from this class.
    return newInstance(
        fidoSdkProvider.get(), idxCommServiceProvider.get(), captureFragmentFactoryProvider.get());
  }

  public static InitFidoSdkUseCase_Factory create(
      Provider<IXUAF> fidoSdkProvider,
      Provider<IdxCommService> idxCommServiceProvider,
      Provider<CaptureFragmentFactory> captureFragmentFactoryProvider) {
    return new InitFidoSdkUseCase_Factory(
        fidoSdkProvider, idxCommServiceProvider, captureFragmentFactoryProvider);
  }

  public static InitFidoSdkUseCase newInstance(
      IXUAF fidoSdk,
      IdxCommService idxCommService,
      CaptureFragmentFactory captureFragmentFactory) {
    return new InitFidoSdkUseCase(fidoSdk, idxCommService, captureFragmentFactory);
  }
}
