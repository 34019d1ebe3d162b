/*
 * Supplies a CompanionDao to Dagger by asking a DbRoomModule for it. The AppRoomDatabase is
 * fetched from its provider only when get runs, not when the factory is built. The static create
 * builds the factory, and get hands off to the static provideCompanionDao, which does the work.
 */
package com.qualevik.glide.person.data.local.db;

import com.qualevik.glide.person.data.local.db.dao.CompanionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbRoomModule_ProvideCompanionDaoFactory implements Factory<CompanionDao> {
  private final DbRoomModule module;

  private final Provider<AppRoomDatabase> appRoomDatabaseProvider;

  public DbRoomModule_ProvideCompanionDaoFactory(DbRoomModule module,
      Provider<AppRoomDatabase> appRoomDatabaseProvider) {
    this.module = module;
    this.appRoomDatabaseProvider = appRoomDatabaseProvider;
  }

  @Override
  public CompanionDao get() {
    return provideCompanionDao(module, appRoomDatabaseProvider.get());
  }

  public static DbRoomModule_ProvideCompanionDaoFactory create(DbRoomModule module,
      Provider<AppRoomDatabase> appRoomDatabaseProvider) {
    return new DbRoomModule_ProvideCompanionDaoFactory(module, appRoomDatabaseProvider);
  }

  public static CompanionDao provideCompanionDao(DbRoomModule instance,
      AppRoomDatabase appRoomDatabase) {
    // Throws if the module method returns null, so a null CompanionDao never reaches an injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideCompanionDao(appRoomDatabase));
  }
}
