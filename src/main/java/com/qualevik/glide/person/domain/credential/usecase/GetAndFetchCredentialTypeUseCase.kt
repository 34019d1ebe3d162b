/*
 * Returns a stream of a credential type by href from the repository and, on each subscription,
 * starts a separate fetch of the same href. The fetch's outcome is not emitted here: success is
 * ignored and an error is only logged to Crashlytics. The Flowable therefore carries only what
 * getCredentialType emits, wrapped by validate.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.qualevik.glide.person.domain.credential.CredentialsRepository
import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lantaren.lib.core.domain.BaseInteractorFlowable
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetAndFetchCredentialTypeUseCase @Inject constructor(
    private val credentialsRepository: CredentialsRepository
) : BaseInteractorFlowable<GetAndFetchCredentialTypeUseCase.Params, CredentialType>() {

    class Params(val href: String)

    override fun buildExecute(params: Params): Flowable<SealedResult<CredentialType, ResultError>> {
        return credentialsRepository.getCredentialType(href = params.href)
            .doOnSubscribe {
                // Fetch a fresh copy of the type when the stream is subscribed to
                compositeDisposable += credentialsRepository.fetchCredentialType(href = params.href)
                    .validate()
                    .observeOn(Schedulers.io())
                    .subscribe(
                        {

                        },
                        { e ->
                            FirebaseCrashlytics.getInstance().log(e.message ?: "Get Credential Type error")
                        }
                    )
            }
            .validate()
    }
}
