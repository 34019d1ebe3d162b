/*
 * Pairs a required Credential with a notification that may be null or absent.
 */
package com.qualevik.glide.person.data.network.api.credentials.model

import com.qualevik.glide.person.domain.passes.model.Credential
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssueInfoRaw(
  val credential: Credential,
  val notification: OperationNotification?,
) {
}
