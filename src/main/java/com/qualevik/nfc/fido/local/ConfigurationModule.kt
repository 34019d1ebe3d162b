/*
 * Dagger module that provides the private "USER" SharedPreferences file and binds FidoStore to a
 * ConfigStoreImpl backed by it.
 */
package com.qualevik.nfc.fido.local

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Named

private const val SHARED_PREF_USER = "USER"

@Module
class ConfigurationModule {

    @Provides
    @Named(SHARED_PREF_USER)
    fun provideSharedPreferenceUser(application: Application): SharedPreferences {
        return application.getSharedPreferences(SHARED_PREF_USER, Context.MODE_PRIVATE)
    }

    /**
     * The binding is unscoped, so each injection creates a new ConfigStoreImpl, but all of them
     * share one preferences file.
     */
    @Provides
    fun provideConfigStore(@Named(SHARED_PREF_USER) sharedPreferences: SharedPreferences) : FidoStore{
        return ConfigStoreImpl(sharedPreferences)
    }
}
