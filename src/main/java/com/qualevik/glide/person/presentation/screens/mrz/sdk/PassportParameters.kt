/*
 * Parses one MRZ text with MRZInfo and copies its fields into the inherited string map, under the
 * keys in the companion object. The secondary identifier becomes firstName and the primary
 * identifier becomes lastName. Gender is reduced to a single letter.
 */
package com.qualevik.glide.person.presentation.screens.mrz.sdk

import net.sf.scuba.data.Gender

import org.jmrtd.lds.icao.MRZInfo

/**
 * Document fields read from an MRZ string.
 */
class PassportParameters() : Parameters() {
    companion object {
        public const val DOCUMENT_NUMBER = "documentNumber"
        public const val DATE_OF_BIRTH = "dateOfBirth"
        public const val DATE_OF_EXPIRY = "dateOfExpiry"
        public const val GENDER = "gender"
        public const val FIRSTNAME = "firstName"
        public const val LASTNAME = "lastName"
        public const val NATIONALITY = "nationality"
        public const val COUNTRY_OF_ISSUE = "countryOfIssue"
        public const val DOCUMENT_TYPE = "documentType"
    }

    constructor(mrz: String) : this() {

        // This local shadows the inherited map, but the set calls still write into the inherited
        // map. Any field that MRZInfo returns as null is skipped, and any exception from MRZInfo
        // propagates out of this constructor.
        val data = MRZInfo(mrz)

        set(DOCUMENT_NUMBER, data.documentNumber)
        set(DATE_OF_BIRTH, data.dateOfBirth)
        set(DATE_OF_EXPIRY, data.dateOfExpiry)
        set(FIRSTNAME, data.secondaryIdentifier)
        set(LASTNAME, data.primaryIdentifier)
        set(NATIONALITY, data.nationality)
        set(COUNTRY_OF_ISSUE, data.issuingState)
        set(DOCUMENT_TYPE, data.documentCode)
        set(GENDER, data.gender.toVeriflyGender())
    }
}

private fun Gender.toVeriflyGender() = when(this) {
    Gender.MALE -> "M"
    Gender.FEMALE -> "F"
    Gender.UNKNOWN -> "X"
    Gender.UNSPECIFIED -> "X"
}
