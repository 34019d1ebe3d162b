/*
 * Re-registers an existing person from a person id and a code, then saves a user configuration
 * built from the reply and marks the user as verified. The configuration is stored first, and the
 * verification flag is set only after that completes. The Single then emits that same
 * configuration, and validate() turns the outcome into the SealedResult the interactor returns.
 */
package com.qualevik.glide.person.domain.registration

import com.qualevik.glide.person.domain.config.ConfigurationRepository
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.andThenDefer
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Single
import javax.inject.Inject

class RecoverUserUseCase @Inject constructor(
    private val registrationRepository: RegistrationRepository,
    private val configurationRepository: ConfigurationRepository
) : BaseInteractorSingle<RecoverUserUseCase.Params, UserConfiguration>() {

    class Params(val personId: String, val code: String)

    override fun buildExecute(params: Params): Single<SealedResult<UserConfiguration, ResultError>> {
        return registrationRepository.reregisterPerson(
            params.personId,
            params.code
        )
            .flatMap {
                // As in CreateUserUseCase, only the first challenge is taken; an empty list throws
                // inside flatMap and fails the stream before validate.
                val regChallenge = it.regChallengeList[0]
                val challenge = RegistrationChallengeProvider.Challenge(regChallenge.fidoRegRequest, it.id, regChallenge.id)
                // The sixth argument is true here, where CreateUserUseCase passes false.
                val config = UserConfiguration(
                    it.email,
                    it.firstName,
                    it.id,
                    it.lastName,
                    null,
                    true,
                    challenge,
                    true
                )
                configurationRepository
                    .storeUserConfiguration(config)
                    .andThenDefer(configurationRepository.setUserVerification(true))
                    .toSingleDefault(config)
            }
            .validate()
    }
}
