/*
 * Dagger factory for DataDogManager. On each get() it draws a Context and a PrivacyLocalStore from
 * their providers and passes both to PrivacyModule.provideDataDogManager. PrivacyLocalStore is
 * also the type that PrivacyModule_ProvidePrivacyLocalStoreFactory produces from
 * SharedPreferences. Any caching depends on the providers handed in, since this class keeps no
 * instance of its own.
 */
package com.qualevik.glide.person.data.local;

import android.content.Context;
import com.qualevik.glide.person.DataDogManager;
import com.qualevik.glide.person.domain.config.PrivacyLocalStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacyModule_ProvideDataDogManagerFactory implements Factory<DataDogManager> {
  private final PrivacyModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<PrivacyLocalStore> privacyLocalStoreProvider;

  public PrivacyModule_ProvideDataDogManagerFactory(PrivacyModule module,
      Provider<Context> applicationContextProvider,
      Provider<PrivacyLocalStore> privacyLocalStoreProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.privacyLocalStoreProvider = privacyLocalStoreProvider;
  }

  @Override
  public DataDogManager get() {
    // Both providers are queried on every get(), the context first and then the store.
    return provideDataDogManager(module, applicationContextProvider.get(), privacyLocalStoreProvider.get());
  }

  public static PrivacyModule_ProvideDataDogManagerFactory create(PrivacyModule module,
      Provider<Context> applicationContextProvider,
      Provider<PrivacyLocalStore> privacyLocalStoreProvider) {
    return new PrivacyModule_ProvideDataDogManagerFactory(module, applicationContextProvider, privacyLocalStoreProvider);
  }

  public static DataDogManager provideDataDogManager(PrivacyModule instance, Context applicationContext, PrivacyLocalStore privacyLocalStore) {
    // If provideDataDogManager returns null, checkNotNullFromProvides throws a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDataDogManager(applicationContext, privacyLocalStore));
  }
}
