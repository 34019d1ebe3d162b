/*
 * Supplies a CredentialDao to Dagger by asking a DbRoomModule for it. The AppRoomDatabase is
 * fetched from its provider only on each get call. The static create builds the factory, and get
 * passes through provideCredentialDao, which calls the module method.
 */
package com.qualevik.glide.person.data.local.db;

import com.qualevik.glide.person.data.local.db.dao.CredentialDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbRoomModule_ProvideCredentialDaoFactory implements Factory<CredentialDao> {
  private final DbRoomModule module;

  private final Provider<AppRoomDatabase> appRoomDatabaseProvider;

  public DbRoomModule_ProvideCredentialDaoFactory(DbRoomModule module,
      Provider<AppRoomDatabase> appRoomDatabaseProvider) {
    this.module = module;
    this.appRoomDatabaseProvider = appRoomDatabaseProvider;
  }

  @Override
  public CredentialDao get() {
    return provideCredentialDao(module, appRoomDatabaseProvider.get());
  }

  public static DbRoomModule_ProvideCredentialDaoFactory create(DbRoomModule module,
      Provider<AppRoomDatabase> appRoomDatabaseProvider) {
    return new DbRoomModule_ProvideCredentialDaoFactory(module, appRoomDatabaseProvider);
  }

  public static CredentialDao provideCredentialDao(DbRoomModule instance,
      AppRoomDatabase appRoomDatabase) {
    // A null result from the module fails here with an exception rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCredentialDao(appRoomDatabase));
  }
}
