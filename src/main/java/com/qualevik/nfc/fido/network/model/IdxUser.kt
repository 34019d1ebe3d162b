package com.qualevik.nfc.fido.network.model

/**
 * The person a registration belongs to; every field defaults to null.
 */
data class IdxUser(var userId: String? = null)
