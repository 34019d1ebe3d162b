/*
 * Names which cameras may be offered and maps each choice to a camera id: BOTH and REAR_ONLY give
 * 0 when isLegacy is true and 1 otherwise, and FRONT_ONLY gives the reverse.
 */
package com.qualevik.glide.person.presentation.screens.facechecker

enum class AllowedCameras {
    BOTH {
        override fun toCameraId(isLegacy: Boolean) = if (isLegacy) 0 else 1
    },
    REAR_ONLY {
        override fun toCameraId(isLegacy: Boolean) = if (isLegacy) 0 else 1
    },
    FRONT_ONLY {
        override fun toCameraId(isLegacy: Boolean) = if (isLegacy) 1 else 0
    };

    abstract fun toCameraId(isLegacy: Boolean): Int
}
