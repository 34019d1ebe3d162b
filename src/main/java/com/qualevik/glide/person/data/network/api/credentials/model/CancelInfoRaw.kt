package com.qualevik.glide.person.data.network.api.credentials.model

import com.squareup.moshi.JsonClass

/**
 * Class that maps to json.
 */
@JsonClass(generateAdapter = true)
data class CancelInfoRaw(
    val credentialExtId: String,
    val notification: OperationNotification?
)
