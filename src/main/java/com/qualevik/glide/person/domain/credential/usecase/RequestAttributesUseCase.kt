/*
 * Fetches attribute credentials by passing the given params to
 * CredentialsRepository.requestAttributes and returning the result as a Single of SealedResult
 * through validate.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.qualevik.glide.person.domain.credential.CredentialsRepository
import com.qualevik.glide.person.domain.credential.model.AttributeCredentialResponse
import com.qualevik.glide.person.domain.credential.model.GetAttributesRequestParams
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Single
import javax.inject.Inject

class RequestAttributesUseCase @Inject constructor(
    private val credentialsRepository: CredentialsRepository,
) : BaseInteractorSingle<GetAttributesRequestParams, AttributeCredentialResponse>() {

    /**
     * The repository does the work, and validate adapts its stream to the
     * SealedResult<AttributeCredentialResponse, ResultError> shape that BaseInteractorSingle
     * expects.
     */
    override fun buildExecute(params: GetAttributesRequestParams): Single<SealedResult<AttributeCredentialResponse, ResultError>> =
        credentialsRepository.requestAttributes(params)
            .map { it }.validate()
}
