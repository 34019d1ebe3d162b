/*
 * Contract for the on-device credential store. It covers single and bulk saves, and lookup,
 * deletion and type lookup by external id. It also exposes a stream of credential lists tied to a
 * credential id, and reads of pass notes and of every stored JWT.
 */
package com.qualevik.glide.person.domain.credential

import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.CredentialType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface CredentialsLocalStore {

    fun storeCredential(credential: Credential): Completable

    fun storeCredentilas(credentials: List<Credential>): Completable

    /**
     * An Observable rather than a Single, so it can emit more than one list over time.
     */
    fun observeUserAssociateCredentials(credentialId: String): Observable<List<Credential>>

    fun getAllCredentials(): Single<List<Credential>>

    fun getCredentialByExtId(extId: String): Single<Credential>

    fun deleteCredentialByExtId(extId: String): Completable

    fun getPassNotes(passId: String): Single<List<String>>

    fun getAllJwts(): Single<List<String>>

    fun getCredentialTypeByExtId(extId: String): Single<CredentialType>
}
