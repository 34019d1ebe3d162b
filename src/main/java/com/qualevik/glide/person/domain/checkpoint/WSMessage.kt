/*
 * Holds one message in which each of the four parts may be absent, even all of them.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WSMessage(
  val progress: WSCheckpointProgress?,
  val error: WSError?,
  val complete: WSComplete?,
  val response: WSResponse?
)
