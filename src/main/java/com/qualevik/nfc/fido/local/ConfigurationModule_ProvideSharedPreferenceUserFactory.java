/*
 * Dagger factory for the SharedPreferences that ConfigurationModule.provideSharedPreferenceUser
 * creates from the Application. Its output has the same type that the two store factories take
 * through their SharedPreferences providers. get() resolves the Application afresh on each call
 * and delegates to the static helper.
 */
package com.qualevik.nfc.fido.local;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvideSharedPreferenceUserFactory implements Factory<SharedPreferences> {
    private final ConfigurationModule module;

    private final Provider<Application> applicationProvider;

    public ConfigurationModule_ProvideSharedPreferenceUserFactory(
            ConfigurationModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferenceUser(module, applicationProvider.get());
    }

    public static ConfigurationModule_ProvideSharedPreferenceUserFactory create(
            ConfigurationModule module, Provider<Application> applicationProvider) {
        return new ConfigurationModule_ProvideSharedPreferenceUserFactory(module, applicationProvider);
    }

    public static SharedPreferences provideSharedPreferenceUser(
            ConfigurationModule instance, Application application) {
        // A null from the module method makes checkNotNullFromProvides throw, so get() never
        // returns null.
        return Preconditions.checkNotNullFromProvides(
                instance.provideSharedPreferenceUser(application));
    }
}
