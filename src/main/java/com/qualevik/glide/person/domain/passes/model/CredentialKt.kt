/*
 * Converts a credential into one of three document models by decoding its jwt string and checking
 * which kind the token says it is. Each converter parses the token again, tests its kind with a
 * helper, and then fills the model from helpers that read the token. The long-lived converter
 * returns null when the kind does not match. The attribute and biometric converters throw
 * IllegalStateException instead, so callers must check the kind first or catch the exception.
 */
package com.qualevik.glide.person.domain.passes.model

import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.domain.mydocuments.model.AttributeCredential
import com.qualevik.glide.person.domain.mydocuments.model.AttributeCredentialType
import com.qualevik.glide.person.domain.mydocuments.model.BiometricCredential
import com.qualevik.glide.person.domain.mydocuments.model.BiometricCredentialType
import com.qualevik.glide.person.domain.mydocuments.model.DocumentType
import com.qualevik.glide.person.domain.mydocuments.model.LongLivedCredential
import com.qualevik.glide.person.presentation.utils.jwt.getBodyText
import com.qualevik.glide.person.presentation.utils.jwt.getData
import com.qualevik.glide.person.presentation.utils.jwt.getDataType
import com.qualevik.glide.person.presentation.utils.jwt.getImages
import com.qualevik.glide.person.presentation.utils.jwt.getSubCat
import com.qualevik.glide.person.presentation.utils.jwt.getSubTitle
import com.qualevik.glide.person.presentation.utils.jwt.getTitle
import com.qualevik.glide.person.presentation.utils.jwt.isAttributeCredential
import com.qualevik.glide.person.presentation.utils.jwt.isBiometricCredential
import com.qualevik.glide.person.presentation.utils.jwt.isLongLivedCredential

/**
 * Takes id and dateAdded from the credential itself. The !! on title, subtitle and body text
 * throws NullPointerException if a long-lived token lacks any of them.
 */
fun Credential.toLongLivedCredential(): LongLivedCredential? {
    val jwt = JWT(this.jwt)
    return if (jwt.isLongLivedCredential()) LongLivedCredential(
        id,
        jwt.getTitle()!!,
        jwt.getSubTitle()!!,
        jwt.getBodyText()!!,
        jwt.getImages(),
        dateAdded
    ) else null
}

/**
 * The sub-category is looked up by name through AttributeCredentialType.getByName, and a missing
 * one throws NullPointerException before that lookup. The model stores jwt.toString() and none of
 * the credential's own fields, such as id.
 */
fun Credential.toAttributeCredential(): AttributeCredential {
    val jwt = JWT(this.jwt)
    return if (jwt.isAttributeCredential()) AttributeCredential(
        cat = DocumentType.ATTRIBUTE,
        subCat = AttributeCredentialType.getByName(jwt.getSubCat()!!),
        dataType = jwt.getDataType(),
        data = jwt.getData(),
        jwt = jwt.toString()
    ) else throw IllegalStateException("Cannot convert this credential to attribute credential")
}

/**
 * Works the same way as the attribute converter, using the biometric kind check and the
 * BiometricCredentialType lookup.
 */
fun Credential.toBiometricCredential(): BiometricCredential {
    val jwt = JWT(this.jwt)
    return if (jwt.isBiometricCredential()) BiometricCredential(
        cat = DocumentType.BIOMETRIC,
        subCat = BiometricCredentialType.getByName(jwt.getSubCat()!!),
        dataType = jwt.getDataType(),
        data = jwt.getData(),
        jwt = jwt.toString()
    ) else throw IllegalStateException("Cannot convert this credential to biometric credential")
}
