/*
 * Dagger factory that builds a ConfigStoreImpl around a SharedPreferences instance. get() pulls
 * SharedPreferences from its provider on every call and passes it to newInstance, so each get()
 * constructs a new store.
 */
package com.qualevik.nfc.fido.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigStoreImpl_Factory implements Factory<ConfigStoreImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ConfigStoreImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ConfigStoreImpl get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static ConfigStoreImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ConfigStoreImpl_Factory(sharedPreferencesProvider);
  }

  /**
   * Static path for callers that already hold the SharedPreferences and need no provider.
   */
  public static ConfigStoreImpl newInstance(SharedPreferences sharedPreferences) {
    return new ConfigStoreImpl(sharedPreferences);
  }
}
