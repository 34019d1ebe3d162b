/*
 * Implements the domain's remote credential store over CredentialsApi, moving each request onto
 * the RxJava io scheduler.
 */
package com.qualevik.glide.person.data.local.store

import com.qualevik.glide.person.data.network.api.credentials.CredentialsApi
import com.qualevik.glide.person.data.network.api.credentials.model.ConfirmPushedOperationBody
import com.qualevik.glide.person.data.network.api.credentials.model.OperationRaw
import com.qualevik.glide.person.domain.credential.CredentialsRemoteStore

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Reads the credential operations the server pushed for the person and confirms them once handled.
 */
class CredentialsRemoteStoreImpl @Inject constructor(
    private val credentialsApi: CredentialsApi
) : CredentialsRemoteStore {

    /**
     * Nothing is sent until subscription; map strips the response wrapper down to its content
     * list, and subscribeOn keeps the network call off the subscriber's thread.
     */
    override fun getPushedCredentials(personId: String): Single<List<OperationRaw>> =
        credentialsApi.getPushedCredentials(personId)
            .map { it.content }
            .subscribeOn(Schedulers.io())

    /**
     * The ids are wrapped in the API's request body as given; no filtering or deduplication
     * happens here.
     */
    override fun confirmPushedCredentials(personId: String, credentialOpIds: List<String>): Completable =
        credentialsApi.confirmPushedCredentials(personId, ConfirmPushedOperationBody.create(credentialOpIds))
            .subscribeOn(Schedulers.io())
}
