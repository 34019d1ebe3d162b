/*
 * Holds the presented credential strings, stored in JSON under the key presentedCredentials.
 */
package com.qualevik.glide.person.domain.checkpoint.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckpointCredentials(
  @Json(name = "presentedCredentials")
  val presentedCredentials: List<String>
)
