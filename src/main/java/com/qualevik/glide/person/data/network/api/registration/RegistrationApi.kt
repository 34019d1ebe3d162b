/*
 * Declares the registration HTTP endpoints that Retrofit turns into RxJava calls, each
 * subscription sending its own request. Every path starts with a slash, so it resolves against the
 * host root of the base URL and drops any path the base URL has.
 */
package com.qualevik.glide.person.data.network.api.registration

import com.qualevik.glide.person.data.network.api.passApi.PersonBody
import com.qualevik.glide.person.data.network.api.passApi.model.CreateUserResponseRaw
import com.qualevik.glide.person.data.network.api.passApi.model.PersonRaw
import com.qualevik.glide.person.data.network.api.passApi.model.RegionRaw

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RegistrationApi {
    @GET("/api/regions/locales/{localeIdentifier}")
    fun getRegionByLocale(
        @Path("localeIdentifier") locale: String?,
    ): Single<RegionRaw>

    /**
     * Completes on any 2xx reply and otherwise fails with an HttpException, ignoring any body.
     */
    @GET("/api/persons/sendReregistrationEmail")
    fun sendReregistrationEmail(
        @Query("email") emailAddress: String,
    ): Completable

    /**
     * Both values are percent-encoded into their own path segments, so a slash inside code does
     * not split the URL.
     */
    @GET("/api/persons/{personId}/reregister/{code}")
    fun reregisterPerson(
        @Path("personId") personId: String,
        @Path("code") code: String,
    ): Single<CreateUserResponseRaw>

    @GET("/api/persons/{personId}")
    fun getUser(
        @Path("personId") personId: String?,
    ): Single<PersonRaw>

    @POST("/api/persons")
    fun createUser(
        @Body user: PersonBody,
    ): Single<CreateUserResponseRaw?>

    @GET("/api/persons/{personId}/validationEmail/resend")
    fun resendVerificationEmail(
        @Path("personId") personId: String?,
    ): Completable?
}
