/*
 * Holds the user's identity, an optional image path, a verification flag, an optional challenge
 * and a notifications flag, all in a form that Moshi can serialise. It also defines two error
 * types that carry fixed messages.
 */
package com.qualevik.glide.person.domain.config

import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider
import com.lantaren.lib.core.utils.result.BaseResultError
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserConfiguration(
    val email: String,
    val firstName: String,
    val id: String,
    val lastName: String,
    var imagePath: String? = null,
    var verified: Boolean = false,
    val challenge: RegistrationChallengeProvider.Challenge?,
    val isNotificationsConfigured: Boolean = false
) {
    /**
     * A Throwable that is also a BaseResultError, so it can be thrown or passed as a result error.
     */
    class NoConfiguration : Throwable(), BaseResultError {
        override val message: String
            get() = "No user configuration"
    }

    class NoFaceConfiguration : Throwable(), BaseResultError {
        override val message: String
            get() = "No face configuration"
    }
}
