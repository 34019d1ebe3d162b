/*
 * Remote contract for pushed credentials: it fetches the operations pushed to a person and
 * confirms a list of operation ids back for that person.
 */
package com.qualevik.glide.person.domain.credential

import com.qualevik.glide.person.data.network.api.credentials.model.OperationRaw
import io.reactivex.Completable
import io.reactivex.Single

interface CredentialsRemoteStore {
    fun getPushedCredentials(personId: String): Single<List<OperationRaw>>
    fun confirmPushedCredentials(personId: String, credentialOpIds: List<String>): Completable
}
