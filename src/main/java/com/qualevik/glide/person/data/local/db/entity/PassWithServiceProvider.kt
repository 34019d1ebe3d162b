package com.qualevik.glide.person.data.local.db.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room loads the pass row and joins the provider whose id equals the pass's serviceProviderId.
 */
class PassWithServiceProvider(
    @Embedded val pass: PassEntity,
    @Relation(parentColumn = "serviceProviderId", entityColumn = "id")
    val serviceProvider: ServiceProviderEntity)
