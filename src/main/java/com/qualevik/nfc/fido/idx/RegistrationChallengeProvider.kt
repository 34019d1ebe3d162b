/*
 * Holds the one registration challenge that IdxCommService reads for both registration calls; each
 * set replaces it, and it stays null until set.
 */
package com.qualevik.nfc.fido.idx

import com.squareup.moshi.JsonClass

class RegistrationChallengeProvider {

    @JsonClass(generateAdapter = true)
    class Challenge(
        val fidoRegRequest: String,
        val personId: String,
        val challengeId: String
    )

    private var data: Challenge? = null

    fun setChallenge(challenge: Challenge) {
        data = challenge
    }

    fun getChallenge(): Challenge? = data
}
