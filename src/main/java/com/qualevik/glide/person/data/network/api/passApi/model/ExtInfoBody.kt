/*
 * Request body holding one required extInfo string, serialised by a generated Moshi adapter.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtInfoBody(
    val extInfo: String
)
