/*
 * Dagger factory that builds a new CompanionLocalStoreImpl from an AppRoomDatabase taken from its
 * provider on each get call.
 */
package com.qualevik.glide.person.data.local.store;

import com.qualevik.glide.person.data.local.db.AppRoomDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionLocalStoreImpl_Factory implements Factory<CompanionLocalStoreImpl> {
  /**
   * Resolved in get rather than the constructor, so creating the factory does not request a
   * database instance.
   */
  private final Provider<AppRoomDatabase> appRoomDatabaseProvider;

  public CompanionLocalStoreImpl_Factory(Provider<AppRoomDatabase> appRoomDatabaseProvider) {
    this.appRoomDatabaseProvider = appRoomDatabaseProvider;
  }

  @Override
  public CompanionLocalStoreImpl get() {
    return newInstance(appRoomDatabaseProvider.get());
  }

  public static CompanionLocalStoreImpl_Factory create(
      Provider<AppRoomDatabase> appRoomDatabaseProvider) {
    return new CompanionLocalStoreImpl_Factory(appRoomDatabaseProvider);
  }

  /**
   * Static path for callers that already hold the database and skip the provider.
   */
  public static CompanionLocalStoreImpl newInstance(AppRoomDatabase appRoomDatabase) {
    return new CompanionLocalStoreImpl(appRoomDatabase);
  }
}
