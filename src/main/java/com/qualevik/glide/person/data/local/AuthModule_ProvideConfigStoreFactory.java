/*
 * Dagger factory for the UserStore binding. get() fetches SharedPreferences from its provider and
 * passes them to the static provideConfigStore. That static method, which a component can also
 * call directly, delegates to AuthModule.provideConfigStore.
 */
package com.qualevik.glide.person.data.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideConfigStoreFactory implements Factory<UserStore> {
  private final AuthModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AuthModule_ProvideConfigStoreFactory(AuthModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserStore get() {
    return provideConfigStore(module, sharedPreferencesProvider.get());
  }

  public static AuthModule_ProvideConfigStoreFactory create(AuthModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AuthModule_ProvideConfigStoreFactory(module, sharedPreferencesProvider);
  }

  public static UserStore provideConfigStore(AuthModule instance, SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null store fails here, not later in the code it was injected into.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigStore(sharedPreferences));
  }
}
