/*
 * Loads one page of person notifications from the passes repository and returns it as a
 * SealedResult through the interactor base class.
 */
package com.qualevik.glide.person.domain.passes

import com.qualevik.glide.person.domain.BaseListPagination
import com.qualevik.glide.person.domain.passes.model.PersonNotification
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Single
import javax.inject.Inject

class GetPersonNotificationsUseCase @Inject constructor(
    private val passesRepository: PassesRepository
) : BaseInteractorSingle<GetPersonNotificationsUseCase.Params, BaseListPagination<PersonNotification>>() {

    /**
     * The defaults let callers build Params with only fetch set.
     */
    class Params(val fetch: Boolean, val name: String = "%", val page: Int = 0, val size: Int = 10)

    /**
     * page and size are passed through as given, so default Params request page 0 with 10 items;
     * validate wraps the result in the declared SealedResult shape.
     */
    override fun buildExecute(params: Params): Single<SealedResult<BaseListPagination<PersonNotification>, ResultError>> =
        passesRepository.fetchPersonNotifications(
            params.page,
            params.size
        ).validate()
}
