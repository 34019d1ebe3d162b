/*
 * Finds one saved pass by id by searching the current list from the repository's saved-passes
 * stream, failing with PassNotExist when nothing matches.
 */
package com.qualevik.glide.person.domain.passes

import com.qualevik.glide.person.domain.passes.model.Pass
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Single
import javax.inject.Inject

class GetPassUseCase @Inject constructor(
    private val passesRepository: PassesRepository
) : BaseInteractorSingle<String, Pass>() {

    /**
     * firstOrError takes only the first list emitted, turning the ongoing Flowable into a single
     * lookup; for example, id "b" over passes [a, b] yields b, while over [a] PassNotExist is
     * thrown inside map.
     */
    override fun buildExecute(params: String): Single<SealedResult<Pass, ResultError>> =
        passesRepository.getMyPasses().firstOrError().map { passList ->
            passList.firstOrNull { it.id == params } ?: throw PassNotExist()
        }.validate()

    class PassNotExist : Throwable("Pass not exists")
}
