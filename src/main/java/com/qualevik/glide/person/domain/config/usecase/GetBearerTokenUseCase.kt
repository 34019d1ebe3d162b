/*
 * Returns a usable bearer token. The stored token is reused while it decodes as a JWT that passes
 * isTokenValid; otherwise a fresh token comes from single-shot authentication. The map step blocks
 * while authenticating, so the subscribing thread waits for the new token. validate turns the
 * outcome into a SealedResult.
 */
package com.qualevik.glide.person.domain.config.usecase

import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.domain.config.ConfigurationRepository
import com.qualevik.glide.person.presentation.utils.jwt.isTokenValid
import com.qualevik.nfc.fido.interactors.SingleShotAuthUseCase
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.validate
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult

import io.reactivex.Single

import javax.inject.Inject

import timber.log.Timber

class GetBearerTokenUseCase @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val authUseCase: SingleShotAuthUseCase
) : BaseInteractorSingle<Unit, String>() {

    override fun buildExecute(params: Unit): Single<SealedResult<String, ResultError>> {

        Timber.d("GetBearerTokenUseCase :execute")
        return configurationRepository.getBearerToken().map { bearerToken ->

            // An undecodable token is treated as expired
            val shouldAuth = try {

                // The auth0 JWT constructor does the decoding, so a malformed string throws there,
                // before isTokenValid runs.
                !JWT(bearerToken).isTokenValid()

            } catch (e: DecodeException) {
                Timber.w(e, "DecodeException:")
                true
            }

            if (shouldAuth) {
                // blockingGet rethrows an authentication error. That error fails the outer Single,
                // and the old token is not returned as a fallback.
                val newToken = authUseCase.execute().blockingGet()
                // Storing is fire-and-forget: the new token is returned without waiting, and a
                // store failure is only logged.
                configurationRepository.storeToken(newToken).subscribe({}, { Timber.w(it, "storeToken failed") })
                newToken
            } else {
                bearerToken
            }
        }.validate()
    }
}
