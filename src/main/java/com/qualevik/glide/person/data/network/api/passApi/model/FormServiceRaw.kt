/*
 * Holds the settings for one form request: connect and read timeouts, content type, headers, proxy
 * port and URL. Every key is required when read from JSON.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormServiceRaw(
    @Json(name = "connectTimeout")
    val connectTimeout: Int,
    @Json(name = "contentType")
    val contentType: String,
    @Json(name = "headers")
    val headers: HeadersRaw,
    @Json(name = "proxyPort")
    val proxyPort: Int,
    @Json(name = "readTimeout")
    val readTimeout: Int,
    @Json(name = "url")
    val url: String
)
