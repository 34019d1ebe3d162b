/*
 * Declares the local store for document credentials and long-lived credentials. Most reads come
 * both as an RxJava Single for one-shot use and as a coroutine Flow for observing. Long-lived
 * deletes return a Completable, while credential deletes suspend.
 */
package com.qualevik.glide.person.domain.mydocuments

import com.qualevik.glide.person.domain.mydocuments.model.LongLivedCredential
import com.qualevik.glide.person.domain.passes.model.Credential
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface MyDocumentsLocalStore {

    fun getDocumentCredentials(): Single<List<Credential>>

    fun getDocumentCredentialsFlow(): Flow<List<Credential>>

    /**
     * Because this is a suspend function, callers need a coroutine even to get the Flow.
     */
    suspend fun getDocumentOnlyCredentials(): Flow<List<Credential>>

    fun getDocumentCredentialWithAssociateCredentials(id: String): Single<List<Credential>>

    suspend fun getDocumentCredentialWithAssociateCredentialsFlow(id: String): Flow<List<Credential>>

    fun getLongLivedCredentialsFlow(): Flow<List<LongLivedCredential>>

    fun getLongLivedCredentials(): Single<List<LongLivedCredential>>

    fun deleteLongLivedCredential(id: String): Completable

    suspend fun deleteCredential(id: String)
}
