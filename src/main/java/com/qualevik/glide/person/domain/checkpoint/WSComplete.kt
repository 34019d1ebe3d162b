/*
 * Holds a required result string and an optional message from JSON.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.squareup.moshi.JsonClass

/**
 * The annotation makes Moshi use WSCompleteJsonAdapter for this type.
 */
@JsonClass(generateAdapter = true)
data class WSComplete(
  val result: String,
  val message: String?
)
