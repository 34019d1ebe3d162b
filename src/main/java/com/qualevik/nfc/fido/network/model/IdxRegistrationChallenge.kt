/*
 * Joins a policy and a registration; nothing checks that their applications match.
 */
package com.qualevik.nfc.fido.network.model

data class IdxRegistrationChallenge(
    val policy: IdxPolicy,
    val registration: IdxRegistration
)
