/*
 * Title and credential string pair, serialized by Moshi and Java serialization.
 */
package com.qualevik.glide.person.domain.credential.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DocumentCredentialResponseItem(
    val title: String,
    val credential: String
) : Serializable
