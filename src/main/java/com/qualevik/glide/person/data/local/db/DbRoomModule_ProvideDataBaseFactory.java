/*
 * Builds the AppRoomDatabase for Dagger by passing a Context, taken from its provider when get
 * runs, to the DbRoomModule. The create and provideDataBase statics are the entry points that get
 * relies on.
 */
package com.qualevik.glide.person.data.local.db;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbRoomModule_ProvideDataBaseFactory implements Factory<AppRoomDatabase> {
  private final DbRoomModule module;

  private final Provider<Context> contextProvider;

  public DbRoomModule_ProvideDataBaseFactory(DbRoomModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppRoomDatabase get() {
    return provideDataBase(module, contextProvider.get());
  }

  public static DbRoomModule_ProvideDataBaseFactory create(DbRoomModule module,
      Provider<Context> contextProvider) {
    return new DbRoomModule_ProvideDataBaseFactory(module, contextProvider);
  }

  public static AppRoomDatabase provideDataBase(DbRoomModule instance, Context context) {
    // The module must not return null; a null result throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDataBase(context));
  }
}
