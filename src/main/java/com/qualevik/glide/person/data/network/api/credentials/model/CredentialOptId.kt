/*
 * Single-field wrapper, serialized as an object keyed credentialOpId.
 */
package com.qualevik.glide.person.data.network.api.credentials.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialOptId(
  val credentialOpId: String
)
