/*
 * Kinds of document credential, each with the text that identifies it and the string and drawable
 * resources used to display it. The type text is what getByName matches when a token's
 * sub-category is mapped to a constant, so editing a type string changes which tokens are
 * accepted.
 */
package com.qualevik.glide.person.domain.mydocuments.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.qualevik.glide.person.R

enum class DocumentCredentialType(
    val type: String,
    @StringRes
    val friendlyName: Int,
    @DrawableRes
    val icon: Int
) {
    VACCINE(
        type = "VACCINE",
        friendlyName = R.string.document_credential_type_vaccine,
        icon = R.drawable.ic_vaccine
    ),
    PASSPORT(
        type = "PASSPORT",
        friendlyName = R.string.document_credential_type_passport,
        icon = R.drawable.ic_passport
    ),
    DRIVERS_LICENCE(
        type = "DRIVERS_LICENCE",
        friendlyName = R.string.document_credential_type_drivers_licence,
        icon = R.drawable.ic_drivers_licence
    ),
    BIRTH_CERTIFICATE(
        type = "BIRTH_CERTIFICATE",
        friendlyName = R.string.document_credential_type_birth_cert,
        icon = R.drawable.ic_birth_cert
    ),
    MARRIAGE_CERTIFICATE(
        type = "MARRIAGE_CERTIFICATE",
        friendlyName = R.string.document_credential_type_marriage_cert,
        icon = R.drawable.ic_birth_cert
    );

    companion object {
        /**
         * Compares the given text with each constant's type exactly and case-sensitively, so
         * "vaccine" fails while "VACCINE" returns VACCINE. An unknown or empty name throws
         * IllegalArgumentException with that name in the message, so callers don't get a null
         * back.
         */
        fun getByName(name: String): DocumentCredentialType =
            values().firstOrNull { name == it.type }
                ?: throw IllegalArgumentException("Invalid value $name")
    }
}
