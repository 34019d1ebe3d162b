/*
 * Looks up the ValidationStatus of one pass by its id through the repository and wraps the
 * one-shot outcome as a SealedResult holding either the status or a ResultError.
 */
package com.qualevik.glide.person.domain.passes

import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Single
import javax.inject.Inject

class GetPassStatusUseCase @Inject constructor(
    private val passesRepository: PassesRepository
) : BaseInteractorSingle<String, ValidationStatus>() {

    override fun buildExecute(params: String): Single<SealedResult<ValidationStatus, ResultError>> {
        // params is the pass id and goes to getPassStatus unchanged.
        return passesRepository.getPassStatus(params).validate()
    }
}
