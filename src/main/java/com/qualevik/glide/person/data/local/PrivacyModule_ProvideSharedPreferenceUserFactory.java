/*
 * Dagger factory that turns the Application into SharedPreferences through
 * PrivacyModule.provideSharedPreferenceUser. It shares its method name with the AuthModule factory
 * in this package, but it calls the PrivacyModule method.
 */
package com.qualevik.glide.person.data.local;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacyModule_ProvideSharedPreferenceUserFactory implements Factory<SharedPreferences> {
  private final PrivacyModule module;

  private final Provider<Application> applicationProvider;

  public PrivacyModule_ProvideSharedPreferenceUserFactory(PrivacyModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferenceUser(module, applicationProvider.get());
  }

  public static PrivacyModule_ProvideSharedPreferenceUserFactory create(PrivacyModule module,
      Provider<Application> applicationProvider) {
    return new PrivacyModule_ProvideSharedPreferenceUserFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSharedPreferenceUser(PrivacyModule instance, Application application) {
    // A null from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferenceUser(application));
  }
}
