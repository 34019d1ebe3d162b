/*
 * Forwards a pass id to the repository to update that pass's activity counter, completing without
 * a value.
 */
package com.qualevik.glide.person.domain.passes

import com.lantaren.lib.core.domain.BaseInteractorCompletable
import io.reactivex.Completable
import javax.inject.Inject

class UpdatePassActivityCounterUseCase @Inject constructor(
    private val passesRepository: PassesRepository
) : BaseInteractorCompletable<String>() {
    override fun buildExecute(params: String): Completable =
        passesRepository.updateMyPassesActivityCounter(params)

}
