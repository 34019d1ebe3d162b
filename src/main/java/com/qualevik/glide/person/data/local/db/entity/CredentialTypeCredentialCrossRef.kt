/*
 * Room join row that links a credential type to a credential.
 */
package com.qualevik.glide.person.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key rejects duplicate pairs, and the credentialId index speeds lookups from the
 * credential side.
 */
@Entity(primaryKeys = ["credentialTypeId", "credentialId"], tableName = "credential_type_credential_cross_ref")
data class CredentialTypeCredentialCrossRef(
    val credentialTypeId: String,
    @ColumnInfo(index = true) val credentialId: String,
)
