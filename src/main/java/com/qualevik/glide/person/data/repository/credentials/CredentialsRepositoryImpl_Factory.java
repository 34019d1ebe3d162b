/*
 * Supplies CredentialsRepositoryImpl to dependency injection. Providers for a CredentialsApi, an
 * AppRoomDatabase and a UserStore are held. get resolves them in that order and passes the values
 * to newInstance, which calls the repository constructor.
 */
package com.qualevik.glide.person.data.repository.credentials;

import com.qualevik.glide.person.data.local.UserStore;
import com.qualevik.glide.person.data.local.db.AppRoomDatabase;
import com.qualevik.glide.person.data.network.api.credentials.CredentialsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialsRepositoryImpl_Factory implements Factory<CredentialsRepositoryImpl> {
  private final Provider<CredentialsApi> credentialsApiProvider;

  private final Provider<AppRoomDatabase> appRoomDatabaseProvider;

  /**
   * Yields the UserStore that the repository receives under the parameter name configStore.
   */
  private final Provider<UserStore> configStoreProvider;

  public CredentialsRepositoryImpl_Factory(Provider<CredentialsApi> credentialsApiProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<UserStore> configStoreProvider) {
    this.credentialsApiProvider = credentialsApiProvider;
    this.appRoomDatabaseProvider = appRoomDatabaseProvider;
    this.configStoreProvider = configStoreProvider;
  }

  @Override
  public CredentialsRepositoryImpl get() {
    // Every call asks each provider afresh and builds a new repository; whether the providers
    // return shared objects is up to them.
    return newInstance(credentialsApiProvider.get(), appRoomDatabaseProvider.get(), configStoreProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static CredentialsRepositoryImpl_Factory create(Provider<CredentialsApi> credentialsApiProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<UserStore> configStoreProvider) {
    return new CredentialsRepositoryImpl_Factory(credentialsApiProvider, appRoomDatabaseProvider, configStoreProvider);
  }

  /**
   * Keeps the constructor's order of API, database, store; a change there must be reflected here.
   */
  public static CredentialsRepositoryImpl newInstance(CredentialsApi credentialsApi, AppRoomDatabase appRoomDatabase, UserStore configStore) {
    return new CredentialsRepositoryImpl(credentialsApi, appRoomDatabase, configStore);
  }
}
