package com.qualevik.glide.person.data.network.api.companion.model

import com.qualevik.glide.person.domain.companion.PrivateInfo
import com.qualevik.glide.person.presentation.utils.fromISO861ToDate

/**
 * Maps the raw payload to the domain model, keeping only birth date, nationality and passport
 * country from the extended attributes.
 */
fun PrivateInfoRaw.toDomain(): PrivateInfo =
    PrivateInfo(
        dateOfBirth = extendedAttributes.dateOfBirth.fromISO861ToDate(),
        nationality = extendedAttributes.nationality,
        passportCountry = extendedAttributes.passportCountry
    )
