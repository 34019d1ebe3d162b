/*
 * Asks the passes repository to delete all person notifications, passing it a fixed tag string and
 * null. The use case takes no input and returns Unit.
 */
package com.qualevik.glide.person.domain.notification

import com.qualevik.glide.person.domain.passes.PassesRepository
import com.lantaren.lib.core.domain.flow.BaseInteractorSuspend
import javax.inject.Inject

private const val PERSON_NOTIFICATION = "PERSON_NOTIFICATION"
class DeleteAllPersonNotificationUseCase @Inject constructor(
    private val passesRepository: PassesRepository
) : BaseInteractorSuspend<Unit, Unit>() {

    override suspend fun buildExecute(params: Unit) = passesRepository.deleteAllPersonNotifications(
        PERSON_NOTIFICATION, null
    )
}
