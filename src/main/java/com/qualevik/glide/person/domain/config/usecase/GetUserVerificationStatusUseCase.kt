/*
 * Works out whether a person is verified, trying the locally stored user configuration first and
 * asking the registration repository when the stored flag is false or the local read fails. A
 * status fetched from the server is written back into the configuration after it succeeds.
 * validate() turns the resulting Single<Boolean> into the SealedResult form that the base
 * interactor returns.
 */
package com.qualevik.glide.person.domain.config.usecase

import com.qualevik.glide.person.domain.config.ConfigurationRepository
import com.qualevik.glide.person.domain.registration.RegistrationRepository
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetUserVerificationStatusUseCase @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val registrationRepository: RegistrationRepository
) : BaseInteractorSingle<String, Boolean>() {

    override fun buildExecute(personId: String): Single<SealedResult<Boolean, ResultError>> =
        configurationRepository.getUserConfiguration()
            .subscribeOn(Schedulers.io())
            .flatMap {
                // Only a stored true is trusted as final. A stored false still goes to the server,
                // so a user verified since the last check is picked up and saved.
                if (it.verified) Single.just(it.verified)
                else fetchStatus(personId)
            }.onErrorResumeNext { fetchStatus(personId) }
            .validate()

    private fun fetchStatus(personId: String): Single<Boolean> {
        return registrationRepository.fetchUserVerificationStatus(personId)
            .doAfterSuccess {
                // The write-back is subscribed separately and not awaited, so the status reaches
                // the caller whether or not saving it succeeds.
                configurationRepository.setUserVerification(it).subscribe()
            }
    }
}
