/*
 * Returns the interline flight pass, preferring the stored one. When the stored lookup fails,
 * `toSingle` raises an error and the fallback runs: fetch the pass URL, fetch the pass, mark it as
 * interline, then save it. If the save reports that the pass is already added, only the stored
 * interline flag is updated. The pass is then emitted and wrapped by `validate`.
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

class CheckInterlineFlightPassUseCase @Inject constructor(
    private val passesRepository: PassesRepository,
    private val savePassUseCase: SavePassUseCase
) : BaseInteractorSingle<Unit, Pass>() {

    override fun buildExecute(unit: Unit): Single<SealedResult<Pass, ResultError>> =
        passesRepository.getInterlineFlightPass().toSingle()
            .onErrorResumeNext {
                passesRepository.fetchInterlineFlightPassUrl()
                    .flatMap(passesRepository::fetchPass)
                    .flatMap { pass ->
                        pass.isFLightInterline = true
                        savePassUseCase.asRx(pass).onErrorResumeNext {
                            // An already-saved pass is not treated as a failure here: its
                            // interline status is updated by id instead. Every other error is
                            // passed on.
                            if (it is AddToMyPassesUseCase.AddPassError.PassIsAlreadyAdded) {
                                passesRepository.updatePassFlightInterlineStatus(
                                    pass.isFLightInterline, pass.id
                                )
                            } else {
                                Completable.error(it)
                            }
                        }.toSingle { pass }
                    }
            }.validate()
}
