/*
 * Creates a companion for the current user in two steps. First it loads the user configuration,
 * then it passes that configuration's id together with the Params fields to the remote store's
 * addPersonCompanion. The returned Completable finishes when the remote call does.
 */
package com.qualevik.glide.person.domain.companion.usecases

import com.qualevik.glide.person.domain.companion.CompanionRemoteStore
import com.qualevik.glide.person.domain.config.ConfigurationRepository
import com.lantaren.lib.core.domain.BaseInteractorCompletable
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject

class CreateCompanionUseCase @Inject constructor(
    val configurationRepository: ConfigurationRepository,
    private val companionRemoteStore: CompanionRemoteStore
) : BaseInteractorCompletable<CreateCompanionUseCase.Params>() {

    override fun buildExecute(params: Params): Completable {
        return configurationRepository
            .getUserConfiguration()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable {
                companionRemoteStore.addPersonCompanion(
                    it.id,
                    params.firstName,
                    params.lastName,
                    params.birth,
                    params.nationalityCode,
                    params.passportCountryCode,
                    params.imagePath
                )
            }
    }

    class Params(
        val firstName: String,
        val lastName: String,
        val birth: Date,
        val nationalityCode: String,
        val passportCountryCode: String,
        val imagePath: String?
    )
}
