/*
 * Updates an existing companion remotely. After the user configuration is loaded on the io
 * scheduler, its id, the companionId and the remaining Params fields go to the remote store's
 * updatePersonCompanion in that order. The Completable ends when the remote call ends or when
 * either step fails.
 */
package com.qualevik.glide.person.domain.companion.usecases

import com.qualevik.glide.person.domain.companion.CompanionRemoteStore
import com.qualevik.glide.person.domain.config.ConfigurationRepository
import com.lantaren.lib.core.domain.BaseInteractorCompletable
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject

class UpdateCompanionUseCase @Inject constructor(
    val configurationRepository: ConfigurationRepository,
    private val companionRemoteStore: CompanionRemoteStore
) : BaseInteractorCompletable<UpdateCompanionUseCase.Params>() {

    override fun buildExecute(params: Params): Completable {
        return configurationRepository
            .getUserConfiguration()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable {
                companionRemoteStore.updatePersonCompanion(
                    it.id,
                    params.companionId,
                    params.firstName,
                    params.lastName,
                    params.birth,
                    params.nationalityCode,
                    params.passportCountryCode,
                    params.imageName
                )
            }
    }

    class Params(
        val companionId: String,
        val firstName: String,
        val lastName: String,
        val birth: Date,
        val nationalityCode: String,
        val passportCountryCode: String,
        val imageName: String?
    )
}
