/*
 * Dagger factory that builds a CredentialsLocalStoreImpl from a PassesRepositoryImpl and an
 * AppRoomDatabase, asking both providers again on every get call. Whether those calls return
 * shared or fresh objects depends on how the bindings are scoped.
 */
package com.qualevik.glide.person.data.local.store;

import com.qualevik.glide.person.data.local.db.AppRoomDatabase;
import com.qualevik.glide.person.data.repository.passes.PassesRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialsLocalStoreImpl_Factory implements Factory<CredentialsLocalStoreImpl> {
  private final Provider<PassesRepositoryImpl> passesRepositoryImplProvider;

  private final Provider<AppRoomDatabase> appRoomDatabaseProvider;

  public CredentialsLocalStoreImpl_Factory(Provider<PassesRepositoryImpl> passesRepositoryImplProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider) {
    this.passesRepositoryImplProvider = passesRepositoryImplProvider;
    this.appRoomDatabaseProvider = appRoomDatabaseProvider;
  }

  @Override
  public CredentialsLocalStoreImpl get() {
    // The repository is requested before the database, matching the constructor's parameter order.
    return newInstance(passesRepositoryImplProvider.get(), appRoomDatabaseProvider.get());
  }

  public static CredentialsLocalStoreImpl_Factory create(
      Provider<PassesRepositoryImpl> passesRepositoryImplProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider) {
    return new CredentialsLocalStoreImpl_Factory(passesRepositoryImplProvider, appRoomDatabaseProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and bypass the providers.
   */
  public static CredentialsLocalStoreImpl newInstance(
      PassesRepositoryImpl passesRepositoryImpl, AppRoomDatabase appRoomDatabase) {
    return new CredentialsLocalStoreImpl(passesRepositoryImpl, appRoomDatabase);
  }
}
