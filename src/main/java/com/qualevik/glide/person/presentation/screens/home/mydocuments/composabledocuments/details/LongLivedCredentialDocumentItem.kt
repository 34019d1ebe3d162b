/*
 * Holds a long-lived credential's display data (body text, image references, date added and a JWT)
 * and always passes true as the fourth DocumentItem constructor argument.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details

import com.qualevik.glide.person.domain.mydocuments.model.DocumentItem

data class LongLivedCredentialDocumentItem(
    override val id: String,
    override val title: String,
    override val subTitle: String,
    val bodyText: String,
    val images: List<String>,
    val dateAdded: String,
    val jwt: String
) : DocumentItem(id, title, subTitle, true), DocumentResult
