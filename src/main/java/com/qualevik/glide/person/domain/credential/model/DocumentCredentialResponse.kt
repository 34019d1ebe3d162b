package com.qualevik.glide.person.domain.credential.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Adapter generation requires documentCredentials to be present as a non-null array.
 */
@JsonClass(generateAdapter = true)
data class DocumentCredentialResponse(
    val documentCredentials: List<DocumentCredentialResponseItem>
) : Serializable
