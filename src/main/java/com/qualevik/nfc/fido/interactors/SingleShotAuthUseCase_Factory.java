/*
 * Builds SingleShotAuthUseCase for Dagger from the IXUAF SDK, the FidoStore, IdxCommService,
 * InitFidoSdkUseCase and an Android Context. It takes the widest set of inputs among the
 * interactor factories, combining the store used by the deregistration use cases with the service
 * used by online authentication. create stores the five providers; get resolves them in parameter
 * order and passes the results to newInstance, which invokes the constructor in the same order.
 */
package com.qualevik.nfc.fido.interactors;

import android.content.Context;

import com.qualevik.fido.client.ixuaf.IXUAF;
import com.qualevik.nfc.fido.idx.IdxCommService;
import com.qualevik.nfc.fido.local.FidoStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleShotAuthUseCase_Factory implements Factory<SingleShotAuthUseCase> {
  private final Provider<IXUAF> fidoSdkProvider;

  private final Provider<FidoStore> fidoStoreProvider;

  private final Provider<IdxCommService> idxCommServiceProvider;

  private final Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider;

  /**
   * The Context is taken as given: this class does not narrow it to an application Context, so
   * whichever Context the bound provider returns is passed to the use case unchanged.
   */
  private final Provider<Context> contextProvider;

  public SingleShotAuthUseCase_Factory(
      Provider<IXUAF> fidoSdkProvider,
      Provider<FidoStore> fidoStoreProvider,
      Provider<IdxCommService> idxCommServiceProvider,
      Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider,
      Provider<Context> contextProvider) {
    this.fidoSdkProvider = fidoSdkProvider;
    this.fidoStoreProvider = fidoStoreProvider;
    this.idxCommServiceProvider = idxCommServiceProvider;
    this.initFidoSdkUseCaseProvider = initFidoSdkUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SingleShotAuthUseCase get() {
    return newInstance(
        fidoSdkProvider.get(),
        fidoStoreProvider.get(),
        idxCommServiceProvider.get(),
        initFidoSdkUseCaseProvider.get(),
        contextProvider.get());
  }

  public static SingleShotAuthUseCase_Factory create(
      Provider<IXUAF> fidoSdkProvider,
      Provider<FidoStore> fidoStoreProvider,
      Provider<IdxCommService> idxCommServiceProvider,
      Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider,
      Provider<Context> contextProvider) {
    return new SingleShotAuthUseCase_Factory(
        fidoSdkProvider,
        fidoStoreProvider,
        idxCommServiceProvider,
        initFidoSdkUseCaseProvider,
        contextProvider);
  }

  public static SingleShotAuthUseCase newInstance(
      IXUAF fidoSdk,
      FidoStore fidoStore,
      IdxCommService idxCommService,
      InitFidoSdkUseCase initFidoSdkUseCase,
      Context context) {
    return new SingleShotAuthUseCase(
        fidoSdk, fidoStore, idxCommService, initFidoSdkUseCase, context);
  }
}
