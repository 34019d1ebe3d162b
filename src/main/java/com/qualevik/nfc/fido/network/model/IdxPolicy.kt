/*
 * Pairs a policy ID with an application; it declares no Moshi generated adapter.
 */
package com.qualevik.nfc.fido.network.model

data class IdxPolicy(
    var policyId: String,
    var application: IdxApplication
)
