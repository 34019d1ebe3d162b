/*
 * Takes the first current list of credentials that the local store links to one user credential id
 * and returns it as a one-shot result. The store's stream is read once, not followed.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.qualevik.glide.person.domain.credential.CredentialsLocalStore
import com.qualevik.glide.person.domain.passes.model.Credential
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate

import io.reactivex.Single

import javax.inject.Inject

/*
Retrieve a list of credentials related to the user credential.
 */
class GetUserTypeRelatedCredentialsUseCase @Inject constructor(
    private val credentialsLocalStore: CredentialsLocalStore,
) : BaseInteractorSingle<String, List<Credential>>() {

    data class Params(
        val userCredentialId: String,
    )

    override fun buildExecute(userCredentialId: String): Single<SealedResult<List<Credential>, ResultError>> {
        /**
         * firstOrError ends the stream after its first emission, so later store updates are
         * ignored. If the stream completes without emitting, the Single fails with
         * NoSuchElementException.
         */
        val credentialsSource = credentialsLocalStore.observeUserAssociateCredentials(userCredentialId).firstOrError()

        return credentialsSource.validate()
    }
}
