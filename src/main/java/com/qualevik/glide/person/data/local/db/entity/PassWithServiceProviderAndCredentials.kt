package com.qualevik.glide.person.data.local.db.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Credentials are fetched by passId from CredentialTypeEntity rows and each is wrapped with its
 * credentials.
 */
class PassWithServiceProviderAndCredentials(
    @Embedded val pass: PassEntity,
    @Relation(parentColumn = "serviceProviderId", entityColumn = "id")
    val serviceProvider: ServiceProviderEntity,
    @Relation(parentColumn = "id", entityColumn = "passId", entity = CredentialTypeEntity::class)
    val credentials: List<CredentialTypeWithCredentials>)
