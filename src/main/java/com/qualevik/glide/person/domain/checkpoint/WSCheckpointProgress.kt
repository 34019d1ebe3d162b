/*
 * Pairs a current integer value with a maximum; both are required.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WSCheckpointProgress(
        val currentValue: Int,
        val maxValue: Int
)
