/*
 * Because value is a var on a shared enum constant, assigning it changes that constant for every
 * user in the process.
 */
package com.qualevik.glide.person.presentation.utils.jwt

/**
 * The "status" claim of a credential token; value is the claim text in lower case. UNKNOWN takes
 * the text of an unrecognised claim (see toGlideJwtStatus).
 */
enum class JwtGlideStatus(var value: String) {
    VALID("valid"),
    INVALID("invalid"),
    UNKNOWN("unknown")
}
