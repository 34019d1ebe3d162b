/*
 * Describes a web page issuance read from JSON: a type, a url, requested attribute names,
 * parameters and a verification service, all required.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebPageIssuanceRaw(
    @Json(name = "parameters") val parameters: ParametersRaw,
    @Json(name = "requestedAttributes") val requestedAttributes: List<String>,
    @Json(name = "type") val type: String,
    @Json(name = "url") val url: String,
    @Json(name = "verificationService") val verificationService: FormServiceRaw
)
