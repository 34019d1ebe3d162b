/*
 * Dagger factory for SharedPreferences. get() takes the Application from its provider and passes
 * it to AuthModule.provideSharedPreferenceUser through the static method below. The module is
 * called again on every get(), with no caching in this class.
 */
package com.qualevik.glide.person.data.local;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideSharedPreferenceUserFactory implements Factory<SharedPreferences> {
  private final AuthModule module;

  private final Provider<Application> applicationProvider;

  public AuthModule_ProvideSharedPreferenceUserFactory(AuthModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferenceUser(module, applicationProvider.get());
  }

  public static AuthModule_ProvideSharedPreferenceUserFactory create(AuthModule module,
      Provider<Application> applicationProvider) {
    return new AuthModule_ProvideSharedPreferenceUserFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSharedPreferenceUser(AuthModule instance, Application application) {
    // A null from the module method throws a NullPointerException here instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferenceUser(application));
  }
}
