/*
 * Supplies ConfigRepositoryImpl to dependency injection. get resolves a UserStore, a PublicApi and
 * an AppRoomDatabase from their providers, in that order. It passes them to newInstance, which
 * forwards them unchanged to the repository constructor.
 */
package com.qualevik.glide.person.data.repository.config;

import com.qualevik.glide.person.data.local.UserStore;
import com.qualevik.glide.person.data.local.db.AppRoomDatabase;
import com.qualevik.glide.person.data.network.api.glide.PublicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepositoryImpl_Factory implements Factory<ConfigRepositoryImpl> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<PublicApi> publicApiProvider;

  /**
   * Provider of the Room database handed to the repository whole, rather than a single DAO.
   */
  private final Provider<AppRoomDatabase> databaseProvider;

  public ConfigRepositoryImpl_Factory(Provider<UserStore> userStoreProvider,
      Provider<PublicApi> publicApiProvider,
      Provider<AppRoomDatabase> databaseProvider) {
    this.userStoreProvider = userStoreProvider;
    this.publicApiProvider = publicApiProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConfigRepositoryImpl get() {
    // Every call resolves all three providers and builds a new repository.
    return newInstance(userStoreProvider.get(), publicApiProvider.get(), databaseProvider.get());
  }

  public static ConfigRepositoryImpl_Factory create(Provider<UserStore> userStoreProvider,
      Provider<PublicApi> publicApiProvider,
      Provider<AppRoomDatabase> databaseProvider) {
    return new ConfigRepositoryImpl_Factory(userStoreProvider, publicApiProvider, databaseProvider);
  }

  /**
   * The parameter order here, store, API, database, is the order the constructor takes them in.
   */
  public static ConfigRepositoryImpl newInstance(UserStore userStore, PublicApi publicApi, AppRoomDatabase database) {
    return new ConfigRepositoryImpl(userStore, publicApi, database);
  }
}
