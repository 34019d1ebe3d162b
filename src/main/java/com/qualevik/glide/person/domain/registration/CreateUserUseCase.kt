/*
 * Registers a new user through the repository, then stores a local user configuration built from
 * the returned user, including its first FIDO registration challenge. The returned Completable
 * completes once that configuration is stored. First and last names go through reduceSpace before
 * the request, while the email is sent unchanged.
 */
package com.qualevik.glide.person.domain.registration

import com.qualevik.glide.person.domain.config.ConfigurationRepository
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider
import com.lantaren.lib.core.domain.BaseInteractorCompletable
import com.lantaren.lib.core.presentation.utils.reduceSpace
import io.reactivex.Completable
import javax.inject.Inject
import timber.log.Timber

class CreateUserUseCase @Inject constructor(
    private val registrationRepository: RegistrationRepository,
    private val configurationRepository: ConfigurationRepository
) : BaseInteractorCompletable<CreateUserUseCase.Params>() {

    class Params(val firstName: String, val lastName: String, val email: String)

    override fun buildExecute(params: Params): Completable {
        return registrationRepository.createUser(params.email, params.firstName.reduceSpace(), params.lastName.reduceSpace())
            .flatMapCompletable {
                // Only the first challenge is used; an empty regChallengeList throws here, and the
                // stream ends with that error.
                val regChallenge = it.regChallengeList[0]
                // Ties the FIDO registration request to this user's id and to the challenge's own
                // id.
                val challenge = RegistrationChallengeProvider.Challenge(regChallenge.fidoRegRequest, it.id, regChallenge.id)
                Timber.d("buildExecute: save userConfig ")
                // The sixth argument is false here, while RecoverUserUseCase passes true.
                configurationRepository.storeUserConfiguration(
                    UserConfiguration(
                        it.email,
                        it.firstName,
                        it.id,
                        it.lastName,
                        null,
                        false,
                        challenge,
                        true
                    )
                )
            }
    }
}
