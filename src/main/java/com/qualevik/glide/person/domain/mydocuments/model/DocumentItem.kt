/*
 * Holds the base class for the documents list and extension functions that turn stored credentials
 * into list items. Each Credential mapper decodes the credential's JWT with the auth0 library and
 * reads its claims through helper extensions. It fills the fields of the item type that matches
 * the kind of document. LongLivedCredential has its own mapper that uses its already parsed fields
 * and no token.
 */
package com.qualevik.glide.person.domain.mydocuments.model

import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details.LongLivedCredentialDocumentItem
import com.qualevik.glide.person.presentation.utils.toFormattedString
import com.qualevik.glide.person.presentation.utils.jwt.getBodyText
import com.qualevik.glide.person.presentation.utils.jwt.getData
import com.qualevik.glide.person.presentation.utils.jwt.getImages
import com.qualevik.glide.person.presentation.utils.jwt.getSubCat
import com.qualevik.glide.person.presentation.utils.jwt.getSubTitle
import com.qualevik.glide.person.presentation.utils.jwt.getTitle
import java.io.Serializable

/**
 * An entry of the documents list; isLocked is true for long-lived credentials. Serializable so
 * that a navigation argument can carry any kind of item.
 */
open class DocumentItem(
    open val id: String,
    open val title: String,
    open val subTitle: String,
    open val isLocked: Boolean
) : Serializable

/**
 * A null dateAdded becomes an empty string. The final argument is an empty string where
 * toLongLivedCredentialDocumentItem passes the raw token.
 */
fun LongLivedCredential.toDocumentItem(): LongLivedCredentialDocumentItem =
    LongLivedCredentialDocumentItem(
        id,
        title,
        subTitle,
        bodyText,
        images,
        dateAdded?.toFormattedString() ?: "",
        ""
    )

/**
 * Each JWT(jwt) call decodes the token again, and a malformed token fails there. A missing claim
 * throws NullPointerException through !!. A sub-category that is not one of
 * DocumentCredentialType's type strings throws IllegalArgumentException from getByName.
 */
fun Credential.toDocumentCredentialDocumentItem(): DocumentCredentialItem =
    DocumentCredentialItem(
        id,
        JWT(jwt).getTitle()!!,
        JWT(jwt).getBodyText()!!,
        JWT(jwt).getSubTitle()!!,
        JWT(jwt).getSubCat()!!,
        JWT(jwt).getImages(),
        dateAdded?.toFormattedString() ?: "",
        DocumentCredentialType.getByName(JWT(jwt).getSubCat()!!),
        jwt
    )

/**
 * The title, subtitle, sub-category and data claims are all required, and this mapper sets no
 * date.
 */
fun Credential.toAttributeCredentialDocumentItem(): AttributeCredentialDocumentItem =
    AttributeCredentialDocumentItem(
        id,
        JWT(jwt).getTitle()!!,
        JWT(jwt).getSubTitle()!!,
        JWT(jwt).getSubCat()!!,
        JWT(jwt).getData()!!
    )

/**
 * Unlike the other claims, images is passed without !!.
 */
fun Credential.toBiometricCredentialDocumentItem(): BiometricCredentialDocumentItem =
    BiometricCredentialDocumentItem(
        id,
        JWT(jwt).getTitle()!!,
        JWT(jwt).getSubTitle()!!,
        JWT(jwt).getSubCat()!!,
        JWT(jwt).getImages()
    )

fun Credential.toLongLivedCredentialDocumentItem(): LongLivedCredentialDocumentItem =
    LongLivedCredentialDocumentItem(
        id,
        JWT(jwt).getTitle()!!,
        JWT(jwt).getSubTitle()!!,
        JWT(jwt).getBodyText()!!,
        JWT(jwt).getImages(),
        dateAdded?.toFormattedString() ?: "",
        jwt
    )
