/*
 * Wraps a list of Credential values as one Serializable object, mapped to JSON under the
 * "credentials" key.
 */
package com.qualevik.glide.person.domain.credential.model

import com.qualevik.glide.person.domain.passes.model.Credential
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class IssueDocumentCredentialsRequest(val credentials: List<Credential>) : Serializable
