/*
 * A notification sent to a person, parsed from JSON by a Moshi-generated adapter; only createdDtm,
 * emailTo and secureContent may be null.
 */
package com.qualevik.glide.person.domain.passes.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PersonNotification(
    val createdDtm: Date?,
    val destId: String,
    val destName: String,
    val destType: String,
    val emailTo: String?,
    val id: String,
    val note: String,
    val subject: String,
    val secureContent: String?
)
