/*
 * Holds an operation's id, its info block and its person record.
 */
package com.qualevik.glide.person.data.network.api.credentials.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OperationRaw(
    val info: OperationInfoRaw,
    val id: String,
    val person: PersonRaw
) {

}
