/*
 * Retrofit interface for the person's account endpoints; both return Completable, so only the
 * request's success or failure reaches the caller.
 */
package com.qualevik.glide.person.data.network.api.user

import com.qualevik.glide.person.data.network.api.passApi.PersonBody
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The person's own account: changing the name and deleting the account.
 */
interface UserApi {

    /**
     * personBody goes out as the request body through the configured converter.
     */
    @POST("api/persons/{personId}")
    fun updatePerson(
        @Path("personId") personId: String,
        @Body personBody: PersonBody
    ): Completable

    @DELETE("/api/persons/{personId}")
    fun deleteUser(@Path("personId") personId: String): Completable
}
