/*
 * Turns a stored credential type and its stored credentials into a domain credential type with a
 * validation status.
 */
package com.qualevik.glide.person.data.local.db.entity

import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.domain.passes.model.CredentialTypeWithStatus
import com.qualevik.glide.person.presentation.utils.jwt.convertToValidationStatus

fun CredentialTypeWithCredentials.toDomain(): CredentialTypeWithStatus {
    return CredentialTypeWithStatus(
        credentialType.toDomain(),
        credentials.map { JWT(it.jwt) }.convertToValidationStatus()
    )
}
