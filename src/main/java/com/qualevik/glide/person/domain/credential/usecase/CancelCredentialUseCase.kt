/*
 * Cancels the credential identified by a JWT: the associated credentials are looked up, then the
 * repository's cancel flow is drained, then the credential is removed.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.qualevik.glide.person.domain.credential.CredentialsRepository
import com.lantaren.lib.core.domain.BaseInteractorCompletable
import com.lantaren.lib.core.utils.andThenDefer
import io.reactivex.Completable
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class CancelCredentialUseCase @Inject constructor(
    private val credentialsRepository: CredentialsRepository
) : BaseInteractorCompletable<String>() {

    override fun buildExecute(jwt: String): Completable {
        Timber.d("CancelCredentialUseCase: execute")
        // flatMapCompletable runs the cancel-and-remove chain on the lookup result; an error from
        // the lookup ends the Completable before any cancel starts.
        return credentialsRepository.getAssociateCredentils(jwt)
            .flatMapCompletable {
                // The cancel action is passed before the removal, and runBlocking holds the
                // subscribing thread until the cancel flow has been collected to its end.
                andThenDefer(
                    Completable.fromAction { runBlocking { credentialsRepository.cancelCredentialFlow(jwt).collect() } },
                    credentialsRepository.removeCredentail(jwt)
                )
            }
    }
}
