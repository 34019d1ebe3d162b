/*
 * Maps a server CompanionRaw to the domain UserCompanion by copying names and identifiers and
 * converting privateInfo, and it drops createdDtm and lastUpdatedDtm.
 */
@file:JvmName("CompanionRawKt")

package com.qualevik.glide.person.data.network.api.companion.model

import com.qualevik.glide.person.domain.companion.UserCompanion

fun CompanionRaw.toDomain(): UserCompanion {
    return UserCompanion(
            firstName = this.firstName,
            lastName = this.lastName,
            personId = this.personId,
            href = this.href,
            id = this.id,
            privateInfo = this.privateInfo.toDomain()
    )
}
