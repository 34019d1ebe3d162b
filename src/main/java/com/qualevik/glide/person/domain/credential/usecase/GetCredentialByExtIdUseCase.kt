/*
 * Looks up one credential in the local store by its external id. validate turns the store's Single
 * into the SealedResult form that BaseInteractorSingle expects from buildExecute.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.qualevik.glide.person.domain.credential.CredentialsLocalStore
import com.qualevik.glide.person.domain.passes.model.Credential
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.validate
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import io.reactivex.Single
import javax.inject.Inject

class GetCredentialByExtIdUseCase @Inject constructor(private val credentialsLocalStore: CredentialsLocalStore) :
    BaseInteractorSingle<String, Credential>() {

    override fun buildExecute(params: String): Single<SealedResult<Credential, ResultError>> =
        credentialsLocalStore.getCredentialByExtId(params).validate()
}
