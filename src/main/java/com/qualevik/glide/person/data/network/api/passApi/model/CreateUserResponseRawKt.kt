package com.qualevik.glide.person.data.network.api.passApi.model

import com.qualevik.glide.person.domain.registration.model.CreatedUser
import com.lantaren.lib.core.utils.mapTo

fun CreateUserResponseRaw.toDomain() =
    CreatedUser(
        email,
        firstName,
        id,
        idxId,
        lastName,
        sessionInfo.regChallenges.mapTo { it.toDomain() }
    )
