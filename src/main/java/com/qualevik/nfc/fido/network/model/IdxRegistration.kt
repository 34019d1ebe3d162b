/*
 * Immutable record tying one user and one application to a registration ID.
 */
package com.qualevik.nfc.fido.network.model

data class IdxRegistration(
    val user: IdxUser,
    val application: IdxApplication,
    val registrationId: String
)
