/*
 * Room row for one stored credential, keyed by id; the nullable and defaulted columns let a row be
 * built without them.
 */
package com.qualevik.glide.person.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * dateAdded and lastUpdateDate hold timestamp text made by formatToTimeStamp in the mapping
 * extensions, not date values.
 */
@Entity(tableName = "credential")
data class CredentialEntity(
    @PrimaryKey val id: String,
    val correlationId: String,
    val credentialProviderId: String,
    val credentialProviderName: String,
    val credentialTypeId: String,
    val credentialTypeName: String,
    val href: String,
    val jwt: String,
    val statusCheckCount: Int,
    val extId: String? = null,
    val reservationIndex: Int? = null,
    val longLivedCredential: Boolean = false,
    val cid: String? = null,
    val eid: String? = null,
    val cat: String? = null,
    val subCat: String? = null,
    val dateAdded: String? = null,
    val lastUpdateDate: String? = null
)
