/*
 * Pairs a credential type id with a JWT string; either may be null.
 */
package com.qualevik.glide.person.presentation.utils.jwt

data class CredentialTypeJwt(
    val credentialTypeId: String?,
    val jwt: String?
)
