/*
 * Declares five states, VALID through INVALID, that a token can hold.
 */
package com.qualevik.glide.person.presentation.utils.jwt

enum class JwtStatus {
    VALID,
    EXPIRING_SOON,
    FUTURE,
    EXPIRED,
    INVALID
}
