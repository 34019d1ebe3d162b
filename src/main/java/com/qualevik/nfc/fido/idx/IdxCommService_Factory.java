/*
 * Builds IdxCommService for Dagger from an IdxApi, a FidoStore and a
 * RegistrationChallengeProvider, each held behind a Provider. create only stores the providers, so
 * nothing is constructed until get runs; get then resolves all three and passes them to
 * newInstance. newInstance calls the constructor directly and can build the service from
 * dependencies the caller already holds.
 */
package com.qualevik.nfc.fido.idx;

import com.qualevik.nfc.fido.local.FidoStore;
import com.qualevik.nfc.fido.network.IdxApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdxCommService_Factory implements Factory<IdxCommService> {
  private final Provider<IdxApi> idxApiProvider;

  private final Provider<FidoStore> fidoStoreProvider;

  private final Provider<RegistrationChallengeProvider> registrationChallengeProvider;

  public IdxCommService_Factory(
      Provider<IdxApi> idxApiProvider,
      Provider<FidoStore> fidoStoreProvider,
      Provider<RegistrationChallengeProvider> registrationChallengeProvider) {
    this.idxApiProvider = idxApiProvider;
    this.fidoStoreProvider = fidoStoreProvider;
    this.registrationChallengeProvider = registrationChallengeProvider;
  }

  @Override
  public IdxCommService get() {
    // Java evaluates the arguments left to right, so the IdxApi provider is resolved first, then
    // FidoStore, then the challenge provider; each call to get asks every provider again and
    // constructs a new service.
    return newInstance(
        idxApiProvider.get(), fidoStoreProvider.get(), registrationChallengeProvider.get());
  }

  public static IdxCommService_Factory create(
      Provider<IdxApi> idxApiProvider,
      Provider<FidoStore> fidoStoreProvider,
      Provider<RegistrationChallengeProvider> registrationChallengeProvider) {
    return new IdxCommService_Factory(
        idxApiProvider, fidoStoreProvider, registrationChallengeProvider);
  }

  public static IdxCommService newInstance(
      IdxApi idxApi,
      FidoStore fidoStore,
      RegistrationChallengeProvider registrationChallengeProvider) {
    return new IdxCommService(idxApi, fidoStore, registrationChallengeProvider);
  }
}
