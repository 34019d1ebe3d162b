/*
 * Fetches the current user's companion list. It loads the user configuration on the io scheduler,
 * uses its id to request companions from the remote store, and passes the resulting Single through
 * validate to produce a SealedResult.
 */
package com.qualevik.glide.person.domain.companion.usecases

import com.qualevik.glide.person.domain.companion.CompanionRemoteStore
import com.qualevik.glide.person.domain.companion.UserCompanion
import com.qualevik.glide.person.domain.config.ConfigurationRepository
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetMyCompanionsUseCase @Inject constructor(
    val configurationRepository: ConfigurationRepository,
    private val companionRemoteStore: CompanionRemoteStore
) : BaseInteractorSingle<Unit, List<UserCompanion>>() {

    /**
     * Params is Unit because the user comes from the configuration rather than from the caller.
     */
    override fun buildExecute(params: Unit): Single<SealedResult<List<UserCompanion>, ResultError>> {
        return configurationRepository.getUserConfiguration()
            .subscribeOn(Schedulers.io())
            .flatMap {
                companionRemoteStore.getPersonCompanions(it.id)
            }
            .validate()
    }
}
