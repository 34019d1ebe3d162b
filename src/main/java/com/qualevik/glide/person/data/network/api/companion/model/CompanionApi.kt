/*
 * Declares the Retrofit endpoints for a person's companions. Each path is built from the personId,
 * and also from the companionId where one is given. Reads and adds parse the server's JSON into
 * CompanionRaw and emit it as a Single. Update and delete are Completable, so only success or
 * failure comes back.
 */
package com.qualevik.glide.person.data.network.api.companion.model

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CompanionApi {

    @GET("api/persons/{personId}/companions")
    fun fetchMyCompanions(@Path("personId") personId: String): Single<List<CompanionRaw>>

    @GET("api/persons/{personId}/companions/{companionId}")
    fun getCompanion(@Path("personId") personId: String,
                     @Path("companionId") companionId: String): Single<CompanionRaw>

    @POST("api/persons/{personId}/companions/")
    fun addCompanion(@Path("personId") personId: String,
                     @Body companionBody: CompanionBody): Single<CompanionRaw>

    /**
     * Nothing is returned here, so a caller that needs the stored companion must call getCompanion
     * afterwards.
     */
    @PUT("api/persons/{personId}/companions/{companionId}")
    fun updateCompanion(@Path("personId") personId: String,
                        @Path("companionId") companionId: String,
                        @Body companionBody: CompanionBody): Completable

    @DELETE("api/persons/{personId}/companions/{companionId}")
    fun deleteCompanion(@Path("personId") personId: String,
                        @Path("companionId") companionId: String): Completable

}
