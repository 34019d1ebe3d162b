/*
 * Fetches one credential type by href from the credentials repository and wraps the outcome with
 * validate into a SealedResult.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.qualevik.glide.person.domain.credential.CredentialsRepository
import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Single
import javax.inject.Inject

class FetchCredentialTypeUseCase @Inject constructor(
    private val credentialsRepository: CredentialsRepository
) : BaseInteractorSingle<FetchCredentialTypeUseCase.Params, CredentialType>() {

    override fun buildExecute(params: Params): Single<SealedResult<CredentialType, ResultError>> =
            credentialsRepository.fetchCredentialType(href = params.href)
                    .validate()

    /**
     * Holds only the href, which goes straight to fetchCredentialType with no check here.
     */
    class Params(val href: String)
}
