/*
 * Maps a ServiceProviderRaw to the domain ServiceProvider by position, copying eight fields, and
 * visibility is not passed on.
 */
@file:JvmName("ServiceProviderRawKt")

package com.qualevik.glide.person.data.network.api.passApi.model

import com.qualevik.glide.person.domain.passes.model.ServiceProvider

public fun ServiceProviderRaw.toDomain(): ServiceProvider {
    return ServiceProvider(
        createdDtm,
        description,
        icon,
        id,
        lastUpdatedDtm,
        name,
        status,
        href
    )
}
