/*
 * Maps the stored entity to the domain OptionInfo and back, copying the twelve text fields one to
 * one. The JvmName fixes the class name that Java callers see.
 */
@file:JvmName("OptionalInfoEntityKt")

package com.qualevik.glide.person.data.local.db.entity

import com.qualevik.glide.person.domain.passes.model.OptionInfo

fun OptionalInfoEntity?.toDomain() =
    OptionInfo().apply {
        // Inside apply, this means the new OptionInfo, so the label reaches the receiver. With a
        // null receiver, every ?. gives null and the result is an OptionInfo with all fields
        // empty.
        newButtonText = this@toDomain?.newButtonText
        statusActionRequired = this@toDomain?.statusActionRequired
        statusConfirmed = this@toDomain?.statusConfirmed
        statusInvalid = this@toDomain?.statusInvalid
        statusActive = this@toDomain?.statusActive
        submissionHref = this@toDomain?.submissionHref
        defaultLabel = this@toDomain?.defaultLabel
        viewPassesButtonText = this@toDomain?.viewPassesButtonText
        managePassesButtonText = this@toDomain?.managePassesButtonText
        newCredentialText = this@toDomain?.newCredentialText
        hidePreviousPassesButtonText = this@toDomain?.hidePreviousPassesButtonText
        viewPreviousPassesButtonText = this@toDomain?.viewPreviousPassesButtonText
    }

/**
 * Always returns a new entity, even when every field is null.
 */
fun OptionInfo.toEntity() =
    OptionalInfoEntity(
        newButtonText = newButtonText,
        statusActionRequired = statusActionRequired,
        statusConfirmed = statusConfirmed,
        statusInvalid = statusInvalid,
        statusActive = statusActive,
        submissionHref = submissionHref,
        defaultLabel = defaultLabel,
        viewPassesButtonText = viewPassesButtonText,
        managePassesButtonText = managePassesButtonText,
        newCredentialText = newCredentialText,
        hidePreviousPassesButtonText = hidePreviousPassesButtonText,
        viewPreviousPassesButtonText = viewPreviousPassesButtonText
    )
