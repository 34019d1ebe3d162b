/*
 * Declares the Retrofit endpoints of the person service. They cover creating, updating and
 * deleting persons, listing services and providers, fetching JWTs, handling notifications and
 * messages, and requesting PII. Most calls return an RxJava Single or Completable, while a few use
 * Flow or suspend. Paths without a leading slash resolve under the base URL's path, while those
 * starting with "/" replace that path.
 */
package com.qualevik.glide.person.data.network.api.passApi

import com.qualevik.glide.person.data.network.api.passApi.model.BaseListResponseRaw
import com.qualevik.glide.person.data.network.api.passApi.model.CreateUserResponseRaw
import com.qualevik.glide.person.data.network.api.passApi.model.ExtInfoBody
import com.qualevik.glide.person.data.network.api.passApi.model.ExtInfoResponse
import com.qualevik.glide.person.data.network.api.passApi.model.GetMessageResponseRaw
import com.qualevik.glide.person.data.network.api.passApi.model.PersonNotificationRaw
import com.qualevik.glide.person.data.network.api.passApi.model.ServiceProviderRaw
import com.qualevik.glide.person.data.network.api.passApi.model.ServiceRaw
import com.qualevik.glide.person.data.network.api.passApi.model.ServiceUrlResponse
import com.qualevik.glide.person.data.network.api.passApi.model.TokenIdServiceUrlResponse
import com.qualevik.glide.person.domain.BaseListPagination
import com.qualevik.glide.person.domain.config.PrivacyUrl
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface PassApi {

    @POST("api/persons")
    fun createUser(@Body personBody: PersonBody): Single<CreateUserResponseRaw>

    @POST("api/persons/{personId}")
    fun updatePerson(
        @Path("personId") personId: String,
        @Body personBody: PersonBody
    ): Completable

    @POST("api/persons/{personId}/ext")
    fun addPersonExtInfo(
        @Path("personId") personId: String,
        @Body personBody: ExtInfoBody
    ): Single<ExtInfoResponse>

    /**
     * Kotlin fills in the default arguments before Retrofit sees the call, so omitted values are
     * still sent. For example, a call that passes only personId sends name=%, page=0, size=10 and
     * category=FLIGHT.
     */
    @GET("api/persons/{personId}/services")
    fun getAvailableServices(
        @Path("personId") personId: String,
        @Query("name") name: String = "%",
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 10,
        @Query("category") category: String = "FLIGHT"
    ): Single<BaseListResponseRaw<ServiceRaw>>

    @GET("api/serviceProviders")
    fun getAllServiceProviders(): Single<BaseListPagination<ServiceProviderRaw>>

    @GET("api/serviceProviders/{serviceProviderId}/services")
    fun getAllServicesByProvider(@Path("serviceProviderId") serviceProviderId: String): Single<BaseListPagination<ServiceRaw>>

    /**
     * The raw ResponseBody is returned, so the caller reads the token text itself with no JSON
     * conversion.
     */
    @GET("/api/persons/{personId}/jwts/restrictedForTI")
    fun getUserTiToken(@Path("personId") personId: String): Single<ResponseBody>

    @GET("/api/persons/{personId}/jwts/restrictedForCP")
    fun getRestrictedToken(@Path("personId") personId: String): Single<ResponseBody>

    @GET("/api/credentialTypes/getTokenizedIdentityServiceId")
    fun getTokenizedIdentityServiceId(): Single<TokenIdServiceUrlResponse>

    @GET("/api/credentialTypes/getTokenizedIdentityServiceId")
    fun getTokenizedIdentityServiceIdFlow(): Flow<TokenIdServiceUrlResponse>

    @GET("/api/credentialTypes/getInterlineServiceId")
    fun getFlighInterlineServiceUrl(): Single<ServiceUrlResponse>

    @GET
    fun getServiceByUrl(@Url href: String): Single<ServiceRaw>

    @GET
    fun getServiceByUrlFlow(@Url href: String): Flow<ServiceRaw>

    @GET("/api/serviceProviders/{serviceProviderId}/services/{serviceId}")
    fun getService(
        @Path("serviceId") serviceId: String,
        @Path("serviceProviderId") serviceProviderId: String
    ): Single<ServiceRaw>

    @GET("/api/persons/{personId}/privacy-url")
    fun getPrivacyUrl(@Path("personId") personId: String): Single<PrivacyUrl>

    @GET("api/messages/codes")
    fun getMessage(@Query("code") code: String): Single<GetMessageResponseRaw>

    @GET("/api/persons/{personId}/messages/{messageId}/confirm")
    fun confirmMessage(
        @Path("personId") personId: String,
        @Path("messageId") messageId: String
    ): Completable

    @GET("/api/persons/{personId}/messages/received?messageType=PERSON_NOTIFICATION")
    fun getPersonNotifications(
        @Path("personId") personId: String,
        @Query("name") name: String = "%",
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 10,
        @Query("newestFirst") newestFirst: Boolean = true,
        @Query("availableToDestination") availableToDestination: Boolean = true
    ): Single<BaseListResponseRaw<PersonNotificationRaw>>

    @DELETE("/api/persons/{personId}/messages/{messageId}")
    fun deletePersonNotification(
        @Path("personId") personId: String,
        @Path("messageId") messageId: String,
    ): Completable

    /**
     * This is a suspend function with no return value, so it finishes once the request succeeds
     * and throws if it fails. Retrofit leaves out a null availableToDestination instead of sending
     * it.
     */
    @DELETE("api/persons/{personId}/messages/received")
    suspend fun deleteAllNotifications(
        @Path("personId") personId: String,
        @Query("messageType") messageType: String,
        @Query("availableToDestination") availableToDestination: String?,
    )

    @POST("/api/persons/{personId}/piiRequests")
    fun requestPIIData(@Path("personId") personId: String): Completable

    @DELETE("/api/persons/{personId}")
    fun deleteUser(@Path("personId") personId: String): Completable
}
