/*
 * Defines the Room row for the pass table, keyed by a string id. The optional info is flattened
 * into this table through @Embedded, and the two string lists are stored through
 * StringListRoomConverter.
 */
package com.qualevik.glide.person.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.qualevik.glide.person.data.local.db.converters.StringListRoomConverter

/**
 * The column defaults apply in SQL only when a row is written without that column.
 * isFLightInterline and isTokenizedIdentity have no Kotlin default, so every construction must
 * supply them, and whenIsAddedTimestamp must be passed even when it is null.
 */
@Entity(tableName = "pass")
data class PassEntity(
    @PrimaryKey
    val id: String,
    val createdDtm: String,
    val description: String,
    val icon: String?,
    val identityPolicy: String,
    val lastUpdatedDtm: String,
    val category: String?,
    val name: String,
    @ColumnInfo(name = "extended_name")
    val extendedName: String,
    val serviceProviderId: String,
    val status: String,
    val instructions: String?,
    @Embedded val optionalInfo: PassOptionalInfoEntity?,
    @TypeConverters(StringListRoomConverter::class)
    val allowedCredentialTypesNotes: List<String>?,

    @TypeConverters(StringListRoomConverter::class)
    val credentialTypeList: List<String>?,
    val userCredentialType: String?,
    val principalCredentialType: String?,
    @ColumnInfo(defaultValue = "15-09-2022 14:10")//example of value this column
    val whenIsAddedTimestamp: String?,
    @ColumnInfo(defaultValue = "0")
    val activityCounter: Int = 0,
    val isFLightInterline: Boolean,
    val isTokenizedIdentity: Boolean
)
