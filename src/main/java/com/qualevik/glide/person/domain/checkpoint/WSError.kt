/*
 * Holds an integer error code and a required message from JSON.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WSError(
  val code: Int,
  val message: String
)
