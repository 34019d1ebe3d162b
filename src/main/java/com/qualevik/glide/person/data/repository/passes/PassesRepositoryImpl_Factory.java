/*
 * Supplies PassesRepositoryImpl to dependency injection. get resolves a PassApi, an
 * AppRoomDatabase and a UserStore from their providers and passes them to newInstance. newInstance
 * calls the repository constructor with them in the same order.
 */
package com.qualevik.glide.person.data.repository.passes;

import com.qualevik.glide.person.data.local.UserStore;
import com.qualevik.glide.person.data.local.db.AppRoomDatabase;
import com.qualevik.glide.person.data.network.api.passApi.PassApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassesRepositoryImpl_Factory implements Factory<PassesRepositoryImpl> {
  private final Provider<PassApi> passApiProvider;

  private final Provider<AppRoomDatabase> appRoomDatabaseProvider;

  /**
   * The UserStore provider; its value is passed as configStore.
   */
  private final Provider<UserStore> configStoreProvider;

  public PassesRepositoryImpl_Factory(Provider<PassApi> passApiProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<UserStore> configStoreProvider) {
    this.passApiProvider = passApiProvider;
    this.appRoomDatabaseProvider = appRoomDatabaseProvider;
    this.configStoreProvider = configStoreProvider;
  }

  @Override
  public PassesRepositoryImpl get() {
    // Each call resolves all providers again and returns a new repository.
    return newInstance(passApiProvider.get(), appRoomDatabaseProvider.get(), configStoreProvider.get());
  }

  public static PassesRepositoryImpl_Factory create(Provider<PassApi> passApiProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<UserStore> configStoreProvider) {
    return new PassesRepositoryImpl_Factory(passApiProvider, appRoomDatabaseProvider, configStoreProvider);
  }

  /**
   * Arguments go straight to the constructor in the order API, database, store.
   */
  public static PassesRepositoryImpl newInstance(PassApi passApi, AppRoomDatabase appRoomDatabase, UserStore configStore) {
    return new PassesRepositoryImpl(passApi, appRoomDatabase, configStore);
  }
}
