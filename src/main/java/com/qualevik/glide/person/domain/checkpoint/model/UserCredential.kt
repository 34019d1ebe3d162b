/*
 * Groups a main credential with its child credentials and a status, which toValidationStatus turns
 * into a validation result.
 */
package com.qualevik.glide.person.domain.checkpoint.model

import com.qualevik.glide.person.domain.passes.model.Credential

data class UserCredential(
    val mainCredential: Credential,
    val childCredentials: List<Credential>,
    val status: Status
) {
    enum class Status {
        EXPIRED, ACTIVE, NOT_ACTIVE, CONFIRMED
    }
}
