/*
 * Dagger module that opens a private SharedPreferences file named by SHARED_PREF_AUTH and builds a
 * singleton-scoped UserStore on it, so every UserStore consumer shares one backing file.
 */
package com.qualevik.glide.person.data.local

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class AuthModule {

    @Provides
    @Named(SHARED_PREF_AUTH)
    fun provideSharedPreferenceUser(application: Application): SharedPreferences {
        return application.getSharedPreferences(SHARED_PREF_AUTH, Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideConfigStore(
        @Named(SHARED_PREF_AUTH) sharedPreferences: SharedPreferences
    ): UserStore {
        return UserStoreImpl(sharedPreferences)
    }
}
