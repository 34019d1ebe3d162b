/*
 * Holds the single required webPageIssuance value, mapped by Moshi.
 */
package com.qualevik.glide.person.domain.passes.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssuanceService(
    val webPageIssuance: WebPageIssuance,
)
