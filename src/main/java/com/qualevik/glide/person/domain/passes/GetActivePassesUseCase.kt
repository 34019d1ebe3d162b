/*
 * Streams the user's passes, keeping only those whose validation status reports active. Each list
 * the repository emits is filtered again in full, and validate wraps each result as a
 * SealedResult.
 */
package com.qualevik.glide.person.domain.passes

import com.qualevik.glide.person.domain.credential.usecase.GetPrincipalPassStatusUseCase
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import com.lantaren.lib.core.domain.BaseInteractorFlowable
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Flowable
import javax.inject.Inject

class GetActivePassesUseCase @Inject constructor(
    private val passesRepository: PassesRepository,
    private val getPrincipalPassStatusUseCase: GetPrincipalPassStatusUseCase,
) : BaseInteractorFlowable<Unit, List<Pass>>() {

    override fun buildExecute(params: Unit): Flowable<SealedResult<List<Pass>, ResultError>> {
        return buildRx().validate()
    }

    private fun buildRx(): Flowable<List<Pass>> {
        return passesRepository.getMyPasses()
            .map {
                it.map {
                    // getPassStatus blocks once per pass, so each emission waits until every
                    // status lookup in the list has finished.
                    it to getPassStatus(it)
                }
                    .filter { it.second.isActive() }
                    .map { it.first }
            }
    }

    /**
     * The principal status is used when the policy names a principal credential type. If there is
     * no such type, or that lookup yields null, the repository's stored status for the pass id is
     * used instead.
     */
    private fun getPassStatus(pass: Pass): ValidationStatus =
        if (pass.credentialPolicy?.principalCredentialType != null) {
            getPrincipalPassStatusUseCase.buildRx(pass).blockingGet()
        } else {
            null
        } ?: passesRepository.getPassStatus(pass.id).blockingGet()
}
