/*
 * Holds one message record, with twelve properties, as read from JSON. The annotation has Moshi
 * generate its adapter.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMessageResponseRaw(
    val createdDtm: String,
    val destName: String,
    val destType: String,
    val emailTo: String,
    val id: String,
    val info: InfoRaw,
    val note: String,
    val sourceId: String,
    val sourceName: String,
    val sourceType: String,
    val subject: String,
    val type: String
)
