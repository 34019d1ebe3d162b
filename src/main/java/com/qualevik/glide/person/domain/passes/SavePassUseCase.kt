/*
 * Saves a pass to the user's passes in ordered steps: resolve the ids in its credential policy to
 * credential types, store the pass with those types, then, only if the pass lists associated
 * services, add them through a second use case. The whole chain is one Completable, and
 * validateError maps any failure it reports to ResultError.UnrecognizedError.
 */
package com.qualevik.glide.person.domain.passes

import com.qualevik.glide.person.domain.credential.usecase.AddAssociatedServicesUseCase
import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeListUseCase
import com.qualevik.glide.person.domain.passes.model.Pass
import com.lantaren.lib.core.domain.BaseInteractorCompletableWithError
import com.lantaren.lib.core.utils.andThenDefer
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import javax.inject.Inject

class SavePassUseCase @Inject constructor(
    private val passesRepository: PassesRepository,
    private val fetchCredentialTypeListUseCase: FetchCredentialTypeListUseCase,
    private val addAssociatedServicesUseCase: AddAssociatedServicesUseCase
) : BaseInteractorCompletableWithError<Pass, ResultError>() {

    override fun buildExecute(pass: Pass): Completable {
        // A pass with no credential policy or no credential type list never reaches the repository
        // and fails at once.
        return pass.credentialPolicy?.credentialTypes?.let { credentialIds ->
            fetchCredentialTypeListUseCase.buildRx(credentialIds)
                .flatMapCompletable { types ->
                    passesRepository.saveToMyPasses(pass, types)
                }.andThenDefer { observer: CompletableObserver ->
                    if (pass.optionInfo.associatedServices.isNullOrEmpty()) {
                        observer.onComplete()
                    } else {
                        addAssociatedServicesUseCase.execute(
                            AddAssociatedServicesUseCase.Params(pass)
                        ) { result ->
                            when (result) {
                                is SealedResult.OnError -> {
                                    // The error result becomes a Throwable so the Completable
                                    // fails, and validateError later maps it to UnrecognizedError.
                                    observer.onError(Throwable(result.error))
                                }

                                is SealedResult.OnSuccess -> {
                                    observer.onComplete()
                                }

                                else -> {}
                            }
                        }
                    }
                }
        } ?: Completable.error(Throwable("CredentialPolicy is null"))
    }

    override fun validateError(throwable: Throwable): ResultError = ResultError.UnrecognizedError(throwable)
}
