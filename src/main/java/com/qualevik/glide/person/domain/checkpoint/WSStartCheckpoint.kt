/*
 * Holds a checkpoint id that appears in JSON under "startCheckpoint".
 */
package com.qualevik.glide.person.domain.checkpoint

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WSStartCheckpoint(
    @Json(name = "startCheckpoint") val checpointId: String
)
