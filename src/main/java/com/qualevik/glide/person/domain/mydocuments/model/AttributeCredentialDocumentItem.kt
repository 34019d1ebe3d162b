/*
 * Adds subcategory text and data to DocumentItem, always passing false as its fourth constructor
 * argument.
 */
package com.qualevik.glide.person.domain.mydocuments.model

data class AttributeCredentialDocumentItem (
    override val id: String,
    override val title: String,
    override val subTitle: String,
    val subCat: String,
    val data: String
) : DocumentItem(id, title, subTitle, false)
