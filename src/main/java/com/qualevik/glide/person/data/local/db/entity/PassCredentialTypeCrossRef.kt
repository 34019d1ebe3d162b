/*
 * Pairs a pass id with a credential type id.
 */
package com.qualevik.glide.person.data.local.db.entity

data class PassCredentialTypeCrossRef(
    val passId: String,
    val credentialTypeId: String,
)
