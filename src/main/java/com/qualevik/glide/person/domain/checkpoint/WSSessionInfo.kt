/*
 * Wraps one non-null ServiceDetails, and Moshi generates its JSON adapter.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WSSessionInfo(
    val serviceDetails: ServiceDetails
)
