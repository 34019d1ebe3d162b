/*
 * Declares the Retrofit endpoints of the public API as RxJava types. There is a system status
 * fetch, a ping that reports only success or failure, and a raw fetch of a note from an absolute
 * URL with an explicit Authorization header.
 */
package com.qualevik.glide.person.data.network.api.glide

import com.qualevik.glide.person.data.network.api.glide.model.AppStatusRaw

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Url

interface PublicApi {

    /**
     * Request for getting system status
     */
    @GET("/systemStatus")
    fun getSystemStatus() : Single<AppStatusRaw>

    @GET("/ping")
    fun ping(): Completable

    /**
     * Request for the content at the provided note url
     */
    @GET
    @Headers("$HEADER_FULL_URL_KEY: true")
    fun getNoteUrl(@Url noteUrl: String, @Header("Authorization") token: String
    ): Single<Response<ResponseBody>>

    companion object {
        // Header name attached with the value true to every getNoteUrl request through @Headers.
        const val HEADER_FULL_URL_KEY = "FullUrl"

        private const val HEADER_FULL_URL = "$HEADER_FULL_URL_KEY: true"
    }
}
