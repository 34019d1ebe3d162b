/*
 * Declares the Retrofit endpoints for a person's registration challenges, authentication requests
 * and JWT renewal. Each returns an RxJava Single that performs the call only when subscribed.
 * Every path is relative, so Retrofit resolves it against its base URL, and personId is
 * substituted into the path segment.
 */
package com.qualevik.nfc.fido.network

import com.qualevik.nfc.fido.network.model.IdxAuth
import com.qualevik.nfc.fido.network.model.IdxOnlineAuthResponse
import com.qualevik.nfc.fido.network.model.IdxRegistrationChallengeResponse
import com.qualevik.nfc.fido.network.model.IdxUpdateChallengeResponse
import com.qualevik.nfc.fido.network.model.IdxUpdateRegistrationChallenge
import com.qualevik.nfc.fido.network.model.IdxValidateAuthenticationRequest
import com.qualevik.nfc.fido.network.model.IdxValidateAuthenticationResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface IdxApi {
    /**
     * Fetches the person's registration challenge; this path uses the singular
     * registrationChallenge, while the update endpoint uses the plural.
     */
    @GET("api/persons/{personId}/registrationChallenge")
    fun getFaceRegistrationChalange(@Path("personId") personId: String): Single<IdxRegistrationChallengeResponse>

    /**
     * Retrofit URL-encodes both path values before substituting them, and serializes the body as
     * the request JSON.
     */
    @POST("api/persons/{personId}/registrationChallenges/{registrationChallengeId}")
    fun updateRegistrationChallenge(
        @Path("personId") personId: String,
        @Path("registrationChallengeId") registrationChallengeId: String,
        @Body createRegistrationChallenge: IdxUpdateRegistrationChallenge
    ): Single<IdxUpdateChallengeResponse>

    @GET("api/persons/{personId}/authRequest")
    fun getOnlineAuth(@Path("personId") personId: String): Single<IdxOnlineAuthResponse>

    @POST("api/persons/{personId}/authenticationRequest")
    fun postValidateAuthentication(
        @Path("personId") personId: String,
        @Body body: IdxValidateAuthenticationRequest
    ): Single<IdxValidateAuthenticationResponse>

    /**
     * This path ends with /jwts, so the header interceptor leaves out the Authorization header.
     * The same IdxAuth type is sent and received.
     */
    @POST("api/persons/{personId}/jwts")
    fun getUpdatedJwt(
        @Path("personId") personId: String,
        @Body fidoAuthResponse: IdxAuth
    ): Single<IdxAuth>
}
