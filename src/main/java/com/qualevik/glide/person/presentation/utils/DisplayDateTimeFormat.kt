/*
 * Maps the two-letter codes in date marks to a rendering. Each constant formats a ZonedDateTime in
 * its own zone with a localized style. find resolves a code and falls back to DATE_TIME.
 */
package com.qualevik.glide.person.presentation.utils

import java.time.ZonedDateTime

enum class DisplayDateTimeFormat(val value: String) {

    DATE("DA") {
        override fun formatDate(
            date: ZonedDateTime,
            pattern: String?,
        ) = date.toDateString()
    },

    TIME("TI") {
        override fun formatDate(
            date: ZonedDateTime,
            pattern: String?,
        ) = date.toLocalTimeString()
    },

    DATE_TIME("DT") {
        override fun formatDate(
            date: ZonedDateTime,
            pattern: String?
        ) = date.toDateTimeString()
    };

    abstract fun formatDate(date: ZonedDateTime, pattern: String? = null): String
    companion object {
        /**
         * Any unmatched code, including an empty one, gives DATE_TIME, so this never returns null.
         */
        fun find(value: String): DisplayDateTimeFormat {
            return values().find {
                it.value == value
            } ?: DATE_TIME
        }
    }
}
