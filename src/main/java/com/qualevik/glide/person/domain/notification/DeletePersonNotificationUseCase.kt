package com.qualevik.glide.person.domain.notification

import com.qualevik.glide.person.domain.passes.PassesRepository
import com.lantaren.lib.core.domain.BaseInteractorCompletable
import io.reactivex.Completable
import javax.inject.Inject

class DeletePersonNotificationUseCase @Inject constructor(private val passesRepository: PassesRepository) :
    BaseInteractorCompletable<DeletePersonNotificationUseCase.Params>() {

    override fun buildExecute(params: Params) = passesRepository.deletePersonNotification(params.id)

    /**
     * The id is forwarded unchanged, so any rules on its format are set by the repository.
     */
    class Params(val id: String)
}
