/*
 * Takes an id and hands it straight to the registration repository to resend the verification
 * email. Completion and errors come unchanged from that Completable.
 */
package com.qualevik.glide.person.domain.config.usecase

import com.qualevik.glide.person.domain.registration.RegistrationRepository
import com.lantaren.lib.core.domain.BaseInteractorCompletable
import io.reactivex.Completable
import javax.inject.Inject

class ResendVerificationEmailUseCase @Inject constructor(
    private val registrationRepository: RegistrationRepository
) : BaseInteractorCompletable<String>() {

    override fun buildExecute(id: String): Completable = registrationRepository.resendVerificationEmail(id)
}
