package com.qualevik.glide.person.data.local.db.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * A credential type with the credentials linked to it through credential_type_credential_cross_ref.
 */
class CredentialTypeWithCredentials(
    @Embedded val credentialType: CredentialsTypeEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            CredentialTypeCredentialCrossRef::class,
            parentColumn = "credentialTypeId",
            entityColumn = "credentialId"
        )
    )
    val credentials: List<CredentialEntity>)
