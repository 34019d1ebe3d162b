/*
 * Dagger factory for PrivacyConfig. get() takes the PrivacyLocalStore from its provider, passes it
 * to PrivacyModule.provideUserPrivacyConfig and returns the result. Each get() calls the module
 * again, so whether the config is built only once depends on scoping outside this class.
 */
package com.qualevik.glide.person.data.local;

import com.qualevik.glide.person.domain.config.PrivacyLocalStore;
import com.qualevik.glide.person.domain.config.model.PrivacyConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacyModule_ProvideUserPrivacyConfigFactory implements Factory<PrivacyConfig> {
  private final PrivacyModule module;

  private final Provider<PrivacyLocalStore> privacyLocalStoreProvider;

  public PrivacyModule_ProvideUserPrivacyConfigFactory(PrivacyModule module,
      Provider<PrivacyLocalStore> privacyLocalStoreProvider) {
    this.module = module;
    this.privacyLocalStoreProvider = privacyLocalStoreProvider;
  }

  @Override
  public PrivacyConfig get() {
    return provideUserPrivacyConfig(module, privacyLocalStoreProvider.get());
  }

  public static PrivacyModule_ProvideUserPrivacyConfigFactory create(PrivacyModule module,
      Provider<PrivacyLocalStore> privacyLocalStoreProvider) {
    return new PrivacyModule_ProvideUserPrivacyConfigFactory(module, privacyLocalStoreProvider);
  }

  public static PrivacyConfig provideUserPrivacyConfig(PrivacyModule instance, PrivacyLocalStore privacyLocalStore) {
    // If the module returns a null config, checkNotNullFromProvides throws a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPrivacyConfig(privacyLocalStore));
  }
}
