/*
 * Holds a parsed configuration, with optional images and required messages.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigurationRaw(
        val images: Images?,
        val messages: Messages
)
