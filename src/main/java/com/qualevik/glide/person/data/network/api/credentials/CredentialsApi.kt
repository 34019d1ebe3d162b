/*
 * Declares the Retrofit endpoints for a person's credentials: credential type lookup, associated
 * service providers, pushed credential operations and cancellation. Every call except the href
 * lookup puts personId in the path. Results arrive as RxJava Single or Completable, except
 * cancellation, which returns a coroutine Flow and so needs a Flow call adapter registered beside
 * the RxJava one.
 */
package com.qualevik.glide.person.data.network.api.credentials

import com.qualevik.glide.person.data.network.api.credentials.model.AssociatedServiceProviderPersonNotificationBody
import com.qualevik.glide.person.data.network.api.credentials.model.CancelCredentialBody
import com.qualevik.glide.person.data.network.api.credentials.model.CancelCredentialResponse
import com.qualevik.glide.person.data.network.api.credentials.model.ConfirmPushedOperationBody
import com.qualevik.glide.person.data.network.api.credentials.model.OperationRaw
import com.qualevik.glide.person.data.network.api.passApi.model.BaseListResponseRaw
import com.qualevik.glide.person.data.network.api.passApi.model.CredentialTypeRaw
import com.qualevik.glide.person.data.network.api.passApi.model.ServiceProviderRaw
import com.qualevik.glide.person.domain.credential.model.EventTypeOfInterest

import io.reactivex.Completable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface CredentialsApi {

    @GET
    fun getCredentialTypeByHref(@Url href: String): Single<CredentialTypeRaw>

    @GET("/api/persons/{personId}/associatedServiceProviders/byCredentialType")
    fun getAssociatedServiceProviders(
        @Path("personId") personId: String,
        @Query("credentialTypeHref") credentialTypeHref: String,
        @Query("eventType") eventType: EventTypeOfInterest
    ): Single<List<ServiceProviderRaw>>

    @POST("/api/persons/{personId}/associatedServiceProviders/notify")
    fun notifyAssociatedServiceProviders(
        @Path("personId") personId: String,
        @Body notifyBody: AssociatedServiceProviderPersonNotificationBody,
    ): Completable

    /**
     * Without a leading slash this path resolves relative to the base URL's path, while the
     * slash-prefixed paths resolve from the host root; Kotlin callers that omit size request 100
     * items.
     */
    @GET("api/persons/{personId}/credentialOps")
    fun getPushedCredentials(
        @Path("personId") personId: String,
        @Query("size") size: Int = 100
    ): Single<BaseListResponseRaw<OperationRaw>>

    @POST("api/persons/{personId}/credentialOps/successes")
    fun confirmPushedCredentials(
        @Path("personId") personId: String,
        @Body body: ConfirmPushedOperationBody
    ): Completable

    @POST("/api/persons/{personId}/credentials/cancel")
    fun cancelCredential(
        @Path("personId") personId: String,
        @Body body: CancelCredentialBody
    ): Flow<CancelCredentialResponse>

}
