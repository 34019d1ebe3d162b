/*
 * Lists the kinds of document a scan can expect, each with a type string and its own
 * wrong-document message. The message is read from string resources on every access, because each
 * constant overrides it as a getter.
 */
package com.qualevik.glide.person.presentation.screens.mrz.sdk

import com.qualevik.glide.person.R
import com.qualevik.glide.person.getString

internal enum class ScanType(val type: String) {
    PASSPORT(type = "PASSPORT") {
        override val incorrectDocumentMessage get() = getString(R.string.error_passport_scan_wrong_document)
    },
    VISA(type = "VISA") {
        override val incorrectDocumentMessage get() = getString(R.string.error_visa_scan_wrong_document)
    },
    OTHER(type = "OTHER") {
        override val incorrectDocumentMessage get() = getString(R.string.error_visa_passport_scan)
    };

    abstract val incorrectDocumentMessage: String
}
