/*
 * Dagger module that builds one AppRoomDatabase per component and binds its companion and
 * credential DAOs for injection. The builder opens the file named by RoomConfig.DATABASE_NAME and
 * registers one migration for each version step up to RoomConfig.CURRENT_VERSION. No destructive
 * fallback is configured, so an upgrade with a gap in the chain makes Room throw on open rather
 * than clear the data. The other DAOs are not bound here and are reached through the database
 * instance.
 */
package com.qualevik.glide.person.data.local.db

import android.content.Context

import androidx.room.Room

import com.qualevik.glide.person.data.local.db.dao.CompanionDao
import com.qualevik.glide.person.data.local.db.dao.CredentialDao
import com.qualevik.glide.person.data.local.db.migration.Migration10to11
import com.qualevik.glide.person.data.local.db.migration.Migration11to12
import com.qualevik.glide.person.data.local.db.migration.Migration12to13
import com.qualevik.glide.person.data.local.db.migration.Migration13to14
import com.qualevik.glide.person.data.local.db.migration.Migration14to15
import com.qualevik.glide.person.data.local.db.migration.Migration15to16
import com.qualevik.glide.person.data.local.db.migration.Migration16to17
import com.qualevik.glide.person.data.local.db.migration.Migration17to18
import com.qualevik.glide.person.data.local.db.migration.Migration18to19
import com.qualevik.glide.person.data.local.db.migration.Migration19to20
import com.qualevik.glide.person.data.local.db.migration.Migration1to2
import com.qualevik.glide.person.data.local.db.migration.Migration20to21
import com.qualevik.glide.person.data.local.db.migration.Migration21to22
import com.qualevik.glide.person.data.local.db.migration.Migration22to23
import com.qualevik.glide.person.data.local.db.migration.Migration23to24
import com.qualevik.glide.person.data.local.db.migration.Migration2to3
import com.qualevik.glide.person.data.local.db.migration.Migration3to4
import com.qualevik.glide.person.data.local.db.migration.Migration4to5
import com.qualevik.glide.person.data.local.db.migration.Migration5to6
import com.qualevik.glide.person.data.local.db.migration.Migration6to7
import com.qualevik.glide.person.data.local.db.migration.Migration7to8
import com.qualevik.glide.person.data.local.db.migration.Migration8to9
import com.qualevik.glide.person.data.local.db.migration.Migration9to10

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DbRoomModule {

    @Provides
    @Singleton
    fun provideDataBase(context: Context?): AppRoomDatabase {
        // context!! throws at startup if the graph supplies a null Context. Room chains these
        // steps from the installed version: a file at version 21 runs 21to22, then 22to23, then
        // 23to24. A new schema version needs its own step added to this list.
        return Room.databaseBuilder(context!!, AppRoomDatabase::class.java, RoomConfig.DATABASE_NAME)
            .addMigrations(
                Migration1to2(),
                Migration2to3(),
                Migration3to4(),
                Migration4to5(),
                Migration5to6(),
                Migration6to7(),
                Migration7to8(),
                Migration8to9(),
                Migration9to10(),
                Migration10to11(),
                Migration11to12(),
                Migration12to13(),
                Migration13to14(),
                Migration14to15(),
                Migration15to16(),
                Migration16to17(),
                Migration17to18(),
                Migration18to19(),
                Migration19to20(),
                Migration20to21(),
                Migration21to22(),
                Migration22to23(),
                Migration23to24()
            ).build()
    }

    @Provides
    @Singleton
    fun provideCompanionDao(appRoomDatabase: AppRoomDatabase): CompanionDao {
        return appRoomDatabase.companionDao()
    }

    @Provides
    @Singleton
    fun provideCredentialDao(appRoomDatabase: AppRoomDatabase): CredentialDao {
        return appRoomDatabase.credentialDao()
    }
}
