/*
 * Holds a required integer code and a message, shaped like WSError.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WSResponse(
  val code: Int,
  val message: String
)
