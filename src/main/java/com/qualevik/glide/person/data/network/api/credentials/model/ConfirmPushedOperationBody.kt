/*
 * Request body that reports credential operation ids as successes. create passes plain id strings
 * through mapTo to build the CredentialOptId list.
 */
package com.qualevik.glide.person.data.network.api.credentials.model

import com.lantaren.lib.core.utils.mapTo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmPushedOperationBody(
  val successes: List<CredentialOptId>,
) {
  companion object {
    fun create(
      credentialOpIds: List<String>
    ) : ConfirmPushedOperationBody {
      return ConfirmPushedOperationBody(successes = credentialOpIds.mapTo { CredentialOptId(it) })
    }
  }
}
