/*
 * Immutable document entry built from a credential token; it keeps the raw token and its parsed
 * type, and is always unlocked.
 */
package com.qualevik.glide.person.domain.mydocuments.model

data class DocumentCredentialItem(
    override val id: String,
    override val title: String,
    override val subTitle: String,
    val subCat: String,
    val bodyText: String,
    val images: List<String>,
    val dateAdded: String,
    val documentCredentialType: DocumentCredentialType,
    val jwt: String
) : DocumentItem(
    id = id,
    title = title,
    subTitle = subTitle,
    isLocked = false
)
