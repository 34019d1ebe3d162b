/*
 * Sends a recovery email by passing the address from its one-field Params straight to the
 * repository's re-registration email call, so the repository's Completable is returned unchanged.
 */
package com.qualevik.glide.person.domain.registration

import com.lantaren.lib.core.domain.BaseInteractorCompletable
import io.reactivex.Completable
import javax.inject.Inject

class SendRecoveryEmailUseCase @Inject constructor(
    private val registrationRepository: RegistrationRepository,
) : BaseInteractorCompletable<SendRecoveryEmailUseCase.Params>() {
    override fun buildExecute(params: Params): Completable =
        registrationRepository.sendReregistrationEmail(params.email)

    class Params(val email: String)
}
