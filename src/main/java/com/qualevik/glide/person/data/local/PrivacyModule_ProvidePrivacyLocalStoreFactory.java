/*
 * Dagger factory for PrivacyLocalStore. It calls PrivacyModule.providePrivacyLocalStore with the
 * SharedPreferences its provider gives. The store it returns is the input that the DataDogManager
 * and PrivacyConfig factories in this package take. Each get() calls the module again.
 */
package com.qualevik.glide.person.data.local;

import android.content.SharedPreferences;
import com.qualevik.glide.person.domain.config.PrivacyLocalStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacyModule_ProvidePrivacyLocalStoreFactory implements Factory<PrivacyLocalStore> {
  private final PrivacyModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrivacyModule_ProvidePrivacyLocalStoreFactory(PrivacyModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PrivacyLocalStore get() {
    return providePrivacyLocalStore(module, sharedPreferencesProvider.get());
  }

  public static PrivacyModule_ProvidePrivacyLocalStoreFactory create(PrivacyModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrivacyModule_ProvidePrivacyLocalStoreFactory(module, sharedPreferencesProvider);
  }

  public static PrivacyLocalStore providePrivacyLocalStore(PrivacyModule instance, SharedPreferences sharedPreferences) {
    // A null store from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePrivacyLocalStore(sharedPreferences));
  }
}
