package com.qualevik.glide.person.domain.passes.model

/**
 * Names must match incoming strings exactly, since fromString looks constants up by name.
 */
enum class DisplayType {
    QUESTIONNAIRE,
    RESERVATION,
    COVIDTEST,
    UNKNOWN; // used as a default when the type isn't found

    companion object {
        /**
         * Retrieves the enum constant that matches the name supplied. If the name
         * is null or not recognized,
         * it returns DisplayType.UNKNOWN.
         * @param value The name of the enum constant to be retrieved.
         * @return the correspondingly named constant or UNKNOWN
         */
        fun fromString(value: String?): DisplayType =
            value?.let {
                // valueOf is case-sensitive, so "reservation" or "Reservation" also map to
                // UNKNOWN.
                try { valueOf(it) } catch (e: IllegalArgumentException) { UNKNOWN }
            } ?: UNKNOWN
    }
}
