/*
 * Returns the tokenized identity pass, preferring the locally stored copy. If the local read
 * fails, it fetches the service id URL and then the pass, flags the pass as tokenized identity and
 * saves it through SavePassUseCase before emitting it. validate wraps the result as a
 * SealedResult.
 */
package com.qualevik.glide.person.domain.passes

import com.qualevik.glide.person.domain.passes.model.Pass
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class FetchOrGetPassUseCase @Inject constructor(
    private val passesRepository: PassesRepository,
    private val savePassUseCase: SavePassUseCase

    ) : BaseInteractorSingle<Unit, Pass>() {

    override fun buildExecute(params: Unit): Single<SealedResult<Pass, ResultError>> {

        // Any error from the local read switches to the network path inside onErrorResumeNext.
        return passesRepository.getTokenizedIdentityPass().toSingle()
            .onErrorResumeNext {
                passesRepository.fetchTokenizedIdentityServiceIdUrl()
                    .flatMap {
                        passesRepository.fetchPass(it)
                    }.flatMap {
                        // The flag is set before saving so that the stored copy carries it.
                        it.isTokenizedIdentity = true

                        savePassUseCase.asRx(it)
                            .onErrorResumeNext { ex ->
                                if (ex is AddToMyPassesUseCase.AddPassError.PassIsAlreadyAdded) {
                                    // If the save reports that the pass is already added, only its
                                    // flight interline flag is updated and the fetched pass is
                                    // still emitted. Any other save error fails the Single.
                                    passesRepository.updatePassFlightInterlineStatus(
                                        it.isFLightInterline,
                                        it.id
                                    )
                                } else {
                                    Completable.error(ex)
                                }
                            }.toSingle { it }
                    }
            }.validate()
    }
}
