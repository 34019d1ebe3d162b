/*
 * Three document kinds keyed by type strings; getByName returns the exact match or throws
 * IllegalArgumentException.
 */
package com.qualevik.glide.person.domain.mydocuments.model

enum class DocumentType(val type: String) {
    DOCUMENT(type = "DOCUMENT"),
    ATTRIBUTE(type = "ATTRIBUTE"),
    BIOMETRIC(type = "BIOMETRIC");

    companion object {
        fun getByName(name: String) =
            values().firstOrNull { name == it.type }
                ?: throw IllegalArgumentException("Invalid value")
    }
}
