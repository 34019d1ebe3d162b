/*
 * Adds subcategory text and a list of image strings to DocumentItem, always passing false as its
 * fourth argument.
 */
package com.qualevik.glide.person.domain.mydocuments.model

data class BiometricCredentialDocumentItem (
    override val id: String,
    override val title: String,
    override val subTitle: String,
    val subCat: String,
    val images: List<String>
) : DocumentItem(id, title, subTitle, false)
