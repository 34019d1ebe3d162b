package com.qualevik.glide.person.data.network.api.passApi.model

import com.qualevik.glide.person.domain.passes.model.PersonNotification
import com.qualevik.glide.person.presentation.utils.getLocalDateFromString
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonNotificationRaw(
    val createdDtm: String,
    val destId: String,
    val destName: String,
    val destType: String,
    val emailTo: String?,
    val id: String,
    val info: InfoRawX?,
    val note: String,
    val sourceId: String,
    val sourceName: String,
    val sourceType: String,
    val subject: String,
    val type: String?,
    val secureContent: String?
)
/**
 * Keeps only the fields the domain model needs. info, sourceId, sourceName, sourceType and type
 * are dropped, and createdDtm is converted through getLocalDateFromString.
 */
fun PersonNotificationRaw.toDomain(): PersonNotification {
    return PersonNotification(
        createdDtm = createdDtm.getLocalDateFromString(),
        destId = destId,
        destName = destName,
        destType = destType,
        emailTo = emailTo,
        id = id,
        note = note,
        subject = subject,
        secureContent = secureContent
    )
}
