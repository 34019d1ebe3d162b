/*
 * Maps service providers between the domain model and a flat all-string entity, one extension
 * function per direction, copying the seven shared fields by name.
 */
package com.qualevik.glide.person.data.local.db.entity

import com.qualevik.glide.person.domain.passes.model.ServiceProvider

/**
 * Keeps every field, timestamps included, as a raw string with no parsing or checks.
 */
data class ServiceProviderEntity(
    val id: String,
    val name: String,
    val description: String,
    val icon: String,
    val createdDtm: String,
    val lastUpdatedDtm: String,
    val status: String
)

internal fun ServiceProvider.toEntity() = ServiceProviderEntity(
    id = id,
    name = name,
    description = description,
    icon = icon,
    createdDtm = createdDtm,
    lastUpdatedDtm = lastUpdatedDtm,
    status = status
)

/**
 * href is not stored in the entity, so every mapped ServiceProvider gets an empty href.
 */
internal fun ServiceProviderEntity.toDomain() = ServiceProvider(
    createdDtm = createdDtm,
    description = description,
    icon = icon,
    id = id,
    lastUpdatedDtm = lastUpdatedDtm,
    name = name,
    status = status,
    href = ""
)
