/*
 * Dagger factory for the FidoStore that ConfigurationModule.provideConfigStore builds from
 * SharedPreferences. get() resolves the preferences from its provider and hands them, with the
 * module, to the static provideConfigStore, which passes the module's result through
 * checkNotNullFromProvides.
 */
package com.qualevik.nfc.fido.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvideConfigStoreFactory implements Factory<FidoStore> {
  private final ConfigurationModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ConfigurationModule_ProvideConfigStoreFactory(
      ConfigurationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FidoStore get() {
    // Nothing is cached here, so each get() calls the module method again.
    return provideConfigStore(module, sharedPreferencesProvider.get());
  }

  public static ConfigurationModule_ProvideConfigStoreFactory create(
      ConfigurationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ConfigurationModule_ProvideConfigStoreFactory(module, sharedPreferencesProvider);
  }

  public static FidoStore provideConfigStore(
      ConfigurationModule instance, SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws if the module returns null, so get() never yields a null
    // store.
    return Preconditions.checkNotNullFromProvides(
        instance.provideConfigStore(sharedPreferences));
  }
}
