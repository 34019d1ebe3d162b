package com.qualevik.nfc.fido.network.model

/**
 * Every field defaults to null.
 */
internal data class IdxApplication(var applicationId: String? = null)
