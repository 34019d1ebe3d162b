package com.qualevik.glide.person.domain.checkpoint.model

import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus

/**
 * All child jwt values are decoded before the search. The result is the first non-null qrc claim,
 * or null if no child has one.
 */
fun UserCredential.getSimpleUrlData(): String? =
    childCredentials.map { JWT(it.jwt).getClaim("qrc").asString() }
        .find { it != null }

// The first credential that is neither active nor confirmed decides the result.
fun List<UserCredential>.toValidationStatus(): ValidationStatus {
    // An empty list counts as pending, not valid.
    if (this.isEmpty()) return ValidationStatus.Pending
    for (credential in this) {
        if (credential.status == UserCredential.Status.CONFIRMED) return ValidationStatus.Confirmed()
        if (credential.status != UserCredential.Status.ACTIVE) return ValidationStatus.Pending
    }
    // Reached only when every status is ACTIVE. For example, [ACTIVE, ACTIVE] gives Valid, while
    // [ACTIVE, CONFIRMED] gives Confirmed.
    return ValidationStatus.Valid(null, null)
}
