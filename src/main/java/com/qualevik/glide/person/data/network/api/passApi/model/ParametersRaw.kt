/*
 * Raw JSON shape for parameters, which reads the "capture_form" key into a nullable captureForm.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParametersRaw(
    @Json(name = "capture_form")
    val captureForm: String?
)
