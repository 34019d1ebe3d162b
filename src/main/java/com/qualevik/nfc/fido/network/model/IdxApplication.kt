/*
 * Mutable holder for an optional application id, null by default.
 */
package com.qualevik.nfc.fido.network.model

data class IdxApplication(var applicationId: String? = null)
