/*
 * Declares an empty JSON model whose generated adapter reads and writes no properties.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HeadersRaw
