/*
 * Produces GetCompanionBase64ImageUseCase objects backed by a CompanionLocalStore, unlike the
 * neighbouring companion use cases, which take the remote store and configuration. The local store
 * is resolved from its provider inside get().
 */
package com.qualevik.glide.person.domain.companion.usecases;

import com.qualevik.glide.person.domain.companion.CompanionLocalStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCompanionBase64ImageUseCase_Factory implements Factory<GetCompanionBase64ImageUseCase> {
  private final Provider<CompanionLocalStore> companionLocalStoreProvider;

  public GetCompanionBase64ImageUseCase_Factory(
      Provider<CompanionLocalStore> companionLocalStoreProvider) {
    this.companionLocalStoreProvider = companionLocalStoreProvider;
  }

  @Override
  public GetCompanionBase64ImageUseCase get() {
    return newInstance(companionLocalStoreProvider.get());
  }

  public static GetCompanionBase64ImageUseCase_Factory create(
      Provider<CompanionLocalStore> companionLocalStoreProvider) {
    return new GetCompanionBase64ImageUseCase_Factory(companionLocalStoreProvider);
  }

  /**
   * Static constructor path used by get() and by callers that have a store in hand.
   */
  public static GetCompanionBase64ImageUseCase newInstance(
      CompanionLocalStore companionLocalStore) {
    return new GetCompanionBase64ImageUseCase(companionLocalStore);
  }
}
