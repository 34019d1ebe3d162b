/*
 * Declares the Room database: seven entity tables, three type converters and one abstract DAO
 * accessor per table group, with Room generating the implementation. The schema version is
 * RoomConfig.CURRENT_VERSION, and DbRoomModule builds the single instance and adds the step
 * migrations that carry older files up to that version. Any change to an entity's columns
 * therefore needs CURRENT_VERSION raised and a matching migration registered, or Room fails when
 * it opens an upgraded database.
 */
package com.qualevik.glide.person.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.qualevik.glide.person.data.local.db.converters.PassOptionalInfoRoomConverter
import com.qualevik.glide.person.data.local.db.converters.StringListRoomConverter
import com.qualevik.glide.person.data.local.db.converters.WebPageIssuanceConverter
import com.qualevik.glide.person.data.local.db.dao.CompanionDao
import com.qualevik.glide.person.data.local.db.dao.CredentialDao
import com.qualevik.glide.person.data.local.db.dao.CredentialTypeCredentialDao
import com.qualevik.glide.person.data.local.db.dao.CredentialTypeDao
import com.qualevik.glide.person.data.local.db.dao.PassCredentialTypeDao
import com.qualevik.glide.person.data.local.db.dao.PassDao
import com.qualevik.glide.person.data.local.db.dao.ServiceProviderDao
import com.qualevik.glide.person.data.local.db.entity.CompanionEntity
import com.qualevik.glide.person.data.local.db.entity.CredentialEntity
import com.qualevik.glide.person.data.local.db.entity.CredentialTypeCredentialCrossRef
import com.qualevik.glide.person.data.local.db.entity.CredentialsTypeEntity
import com.qualevik.glide.person.data.local.db.entity.PassCredentialTypeCrossRef
import com.qualevik.glide.person.data.local.db.entity.PassEntity
import com.qualevik.glide.person.data.local.db.entity.ServiceProviderEntity

/**
 * exportSchema = true has Room write each version's schema as JSON at build time, which gives
 * migrations a record to compare against.
 */
@Database(
    entities = [ CredentialEntity::class,  CompanionEntity::class,  CredentialsTypeEntity::class,
                    CredentialTypeCredentialCrossRef::class, PassEntity::class, PassCredentialTypeCrossRef::class,
                    ServiceProviderEntity::class],
    version = RoomConfig.CURRENT_VERSION, exportSchema = true)
/**
 * Converters declared at database level apply to every entity and DAO in it, so each listed type
 * is stored as a text column wherever it appears.
 */
@TypeConverters(PassOptionalInfoRoomConverter::class, StringListRoomConverter::class, WebPageIssuanceConverter::class)
abstract class AppRoomDatabase : RoomDatabase() {
    abstract fun credentialDao(): CredentialDao
    abstract fun companionDao(): CompanionDao
    abstract fun credentialTypeDao(): CredentialTypeDao
    abstract fun credentialTypeCredentialDao(): CredentialTypeCredentialDao
    abstract fun passDao(): PassDao
    abstract fun passCredentialTypeDao(): PassCredentialTypeDao
    abstract fun serviceProviderDao(): ServiceProviderDao
}
