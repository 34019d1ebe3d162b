/*
 * Supplies GetCompanionImageUseCase instances to Dagger, taking their CompanionLocalStore from a
 * provider.
 */
package com.qualevik.glide.person.domain.companion.usecases;

import com.qualevik.glide.person.domain.companion.CompanionLocalStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCompanionImageUseCase_Factory
    implements Factory<GetCompanionImageUseCase> {
  private final Provider<CompanionLocalStore> companionStorageProvider;

  public GetCompanionImageUseCase_Factory(
      Provider<CompanionLocalStore> companionStorageProvider) {
    this.companionStorageProvider = companionStorageProvider;
  }

  @Override
  public GetCompanionImageUseCase get() {
    // The store is fetched from the provider on every call, so each get builds a new use case
    // unless a scope wraps this factory.
    return newInstance(companionStorageProvider.get());
  }

  public static GetCompanionImageUseCase_Factory create(
      Provider<CompanionLocalStore> companionStorageProvider) {
    return new GetCompanionImageUseCase_Factory(companionStorageProvider);
  }

  /**
   * Builds the use case from a store the caller already has, without a provider.
   */
  public static GetCompanionImageUseCase newInstance(CompanionLocalStore companionStorage) {
    return new GetCompanionImageUseCase(companionStorage);
  }
}
