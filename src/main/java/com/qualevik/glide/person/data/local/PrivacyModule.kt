/*
 * Dagger module for consent storage: it opens the "user_privacy_config" preferences file, wraps it
 * in a singleton PrivacyLocalStore, and builds from that store both a singleton manager that also
 * takes the application context and an unscoped PrivacyConfig.
 */
package com.qualevik.glide.person.data.local

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.qualevik.glide.person.DataDogManager
import com.qualevik.glide.person.domain.config.PrivacyLocalStore
import com.qualevik.glide.person.domain.config.model.PrivacyConfig
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class PrivacyModule {

    @Provides
    @Named("user_privacy_config")
    fun provideSharedPreferenceUser(application: Application): SharedPreferences {
        return application.getSharedPreferences("user_privacy_config", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun providePrivacyLocalStore(
        @Named("user_privacy_config") sharedPreferences: SharedPreferences,
    ): PrivacyLocalStore {
        return PrivacyLocalStoreImpl(sharedPreferences)
    }

    @Singleton
    @Provides
    fun provideDataDogManager(
        applicationContext: Context,
        privacyLocalStore: PrivacyLocalStore
    ): DataDogManager = DataDogManager(applicationContext, privacyLocalStore)

    /**
     * Unscoped, so each injection reads the currently stored flags; the crashlytics flag is passed
     * first, then the analytics flag.
     */
    @Provides
    fun provideUserPrivacyConfig(
        privacyLocalStore: PrivacyLocalStore
    ): PrivacyConfig = PrivacyConfig(privacyLocalStore.getCrashlyticsPreference(), privacyLocalStore.getAnalyticsPreference())
}
