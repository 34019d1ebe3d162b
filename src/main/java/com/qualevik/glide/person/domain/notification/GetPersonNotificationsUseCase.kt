/*
 * Loads one page of person notifications from the passes repository. `validate` turns the raw
 * Single into the result type that the base interactor returns.
 */
package com.qualevik.glide.person.domain.notification

import com.qualevik.glide.person.domain.BaseListPagination
import com.qualevik.glide.person.domain.passes.PassesRepository
import com.qualevik.glide.person.domain.passes.model.PersonNotification
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.validate
import javax.inject.Inject

class GetPersonNotificationsUseCase @Inject constructor(
    private val passesRepository: PassesRepository
) : BaseInteractorSingle<GetPersonNotificationsUseCase.Params, BaseListPagination<PersonNotification>>() {

    override fun buildExecute(params: Params) = passesRepository.fetchPersonNotifications(
        page = params.page, size = params.size
    ).validate()

    /**
     * With the defaults, a request asks for the first page (page 0) of 10 items, and the name
     * pattern is "%".
     */
    class Params(val fetch: Boolean, val name: String = "%", val page: Int = 0, val size: Int = 10)
}
