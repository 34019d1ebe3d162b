/*
 * Deletes one companion remotely. It first loads the user configuration on the io scheduler, then
 * calls deletePersonCompanion with the configuration's id and the given companionId.
 */
package com.qualevik.glide.person.domain.companion.usecases

import com.qualevik.glide.person.domain.companion.CompanionRemoteStore
import com.qualevik.glide.person.domain.config.ConfigurationRepository
import com.lantaren.lib.core.domain.BaseInteractorCompletable
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DeleteCompanionUseCase @Inject constructor(
    val configurationRepository: ConfigurationRepository,
    private val companionRemoteStore: CompanionRemoteStore
) : BaseInteractorCompletable<String>() {

    /**
     * The plain String parameter is the companion id. An error from either step ends the
     * Completable with that error.
     */
    override fun buildExecute(companionId: String): Completable {
        return configurationRepository
            .getUserConfiguration()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable {
                companionRemoteStore.deletePersonCompanion(
                    it.id,
                    companionId
                )
            }
    }
}
