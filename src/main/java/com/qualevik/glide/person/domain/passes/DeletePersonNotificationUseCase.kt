/*
 * Deletes one person notification by passing the id from Params to the passes repository and
 * returning its Completable unchanged.
 */
package com.qualevik.glide.person.domain.passes

import com.lantaren.lib.core.domain.BaseInteractorCompletable
import io.reactivex.Completable
import javax.inject.Inject

class DeletePersonNotificationUseCase @Inject constructor(
    private val passesRepository: PassesRepository
) : BaseInteractorCompletable<DeletePersonNotificationUseCase.Params>() {
    override fun buildExecute(params: Params): Completable =
        passesRepository.deletePersonNotification(params.id)

    class Params(val id: String)

}
