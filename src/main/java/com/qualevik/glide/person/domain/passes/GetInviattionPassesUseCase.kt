/*
 * Loads the passes for a list of URLs, first confirming a message when terms exist, and wraps the
 * result as a SealedResult.
 */
package com.qualevik.glide.person.domain.passes

import com.qualevik.glide.person.domain.passes.model.Pass
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Single
import javax.inject.Inject

class GetInviattionPassesUseCase @Inject constructor(
    private val passesRepository: PassesRepository
) : BaseInteractorSingle<GetInviattionPassesUseCase.Params, List<Pass>>() {

    class Params(
        val isTermsExists: Boolean,
        val messageId: String? = null,
        val passUrls: List<String>
    )

    override fun buildExecute(params: Params): Single<SealedResult<List<Pass>, ResultError>> {
        return if (params.isTermsExists) {
            // messageId must be non-null when isTermsExists is true, or !! throws before the
            // Single is built. The passes are requested only after the confirmation completes, so
            // a failed confirmation means they are never requested.
            passesRepository.confirmMessage(params.messageId!!)
                .andThen(passesRepository.getPasses(params.passUrls)).validate()
        } else {
            passesRepository.getPasses(params.passUrls).validate()
        }
    }
}
