/*
 * Exposes the repository's stream of saved passes as a use case, with each emission wrapped by
 * validate into a SealedResult carrying the list or a ResultError.
 */
package com.qualevik.glide.person.domain.passes

import com.qualevik.glide.person.domain.passes.model.Pass
import com.lantaren.lib.core.domain.BaseInteractorFlowable
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Flowable
import javax.inject.Inject

class GetMyPassesUseCase @Inject constructor(
    private val passesRepository: PassesRepository
) : BaseInteractorFlowable<Unit, List<Pass>>() {

    public override fun buildExecute(params: Unit): Flowable<SealedResult<List<Pass>, ResultError>> {
        // The repository call takes no arguments, so params is Unit and goes unused.
        return passesRepository.getMyPasses().validate()
    }

}
