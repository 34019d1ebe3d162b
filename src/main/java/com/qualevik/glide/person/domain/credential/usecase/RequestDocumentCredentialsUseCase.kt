/*
 * Loads document credentials for a list of attribute credential types. buildExecute delegates to a
 * private helper that asks CredentialsRepository.getDocumentCredentials for those types and wraps
 * the stream with validate into a Single of SealedResult.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.qualevik.glide.person.domain.credential.CredentialsRepository
import com.qualevik.glide.person.domain.credential.model.DocumentCredentialResponse
import com.qualevik.glide.person.domain.mydocuments.model.AttributeCredentialType
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Single
import javax.inject.Inject

class RequestDocumentCredentialsUseCase @Inject constructor(
    private val credentialsRepository: CredentialsRepository,
) : BaseInteractorSingle<List<AttributeCredentialType>, DocumentCredentialResponse>() {

    /**
     * The input type of BaseInteractorSingle is the list itself, so callers pass the attribute
     * types directly rather than a params object. The list reaches the repository as given.
     */
    override fun buildExecute(attributeTypes: List<AttributeCredentialType>): Single<SealedResult<DocumentCredentialResponse, ResultError>> =
        getDocumentCredentials(attributeTypes)

    private fun getDocumentCredentials(attributeTypes: List<AttributeCredentialType>): Single<SealedResult<DocumentCredentialResponse, ResultError>> =
        credentialsRepository.getDocumentCredentials(attributeTypes)
            .map { it }
            .validate()
}
