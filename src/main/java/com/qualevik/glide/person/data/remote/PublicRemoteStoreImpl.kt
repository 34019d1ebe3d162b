/*
 * Fetches a note as raw text. PublicApi returns the whole HTTP response, the body string becomes
 * the Single's value, and the call runs on the IO scheduler.
 */
package com.qualevik.glide.person.data.remote

import com.qualevik.glide.person.data.network.api.glide.PublicApi
import com.qualevik.glide.person.domain.PublicRemoteStore

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.NoSuchElementException

import javax.inject.Inject

class PublicRemoteStoreImpl @Inject constructor(
    private val publicApi: PublicApi
) : PublicRemoteStore {

    override fun getUrlNote(
        url: String,
        token: String
    ): Single<String> {
        return publicApi.getNoteUrl(url, token)
            .map { response ->
                if (!response.isSuccessful) {
                    // A non-successful status and a missing body both surface as
                    // NoSuchElementException, so callers cannot tell them apart.
                    throw NoSuchElementException()
                }
                response.body()?.string() ?: throw NoSuchElementException()
            }
            .subscribeOn(Schedulers.io())
    }
}
