/*
 * Immutable value pairing a challenge id and status string with its fidoRegRequest text.
 */
package com.qualevik.glide.person.domain.registration.model

data class RegChallenge(val fidoRegRequest: String,
                        val id: String,
                        val status: String)
