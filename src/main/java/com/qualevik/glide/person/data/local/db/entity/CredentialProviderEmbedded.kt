/*
 * Plain holder of a credential provider's id, name and description.
 */
package com.qualevik.glide.person.data.local.db.entity

data class CredentialProviderEmbedded(
    val id: String,
    val name: String,
    val description: String
)
