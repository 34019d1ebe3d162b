/*
 * Adds the associated services of a pass to my passes one href at a time, and optionally the
 * services those passes list in turn, up to a depth limit. For each href, addService fetches the
 * pass, resolves its credential types if it names any, and saves it. executeSync folds over the
 * hrefs, blocking on each, and stops adding once one fails. Failures travel as throwables through
 * the Rx chain and end up as AddAssociatedPassError values inside a SealedResult.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.qualevik.glide.person.domain.passes.AddToMyPassesUseCase
import com.qualevik.glide.person.domain.passes.PassesRepository
import com.qualevik.glide.person.domain.passes.model.Pass
import com.lantaren.lib.core.domain.BaseInteractorSingleWithError
import com.lantaren.lib.core.presentation.Status
import com.lantaren.lib.core.utils.result.BaseResultError
import com.lantaren.lib.core.utils.result.SealedResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AddAssociatedServicesUseCase @Inject constructor(
    private val passesRepository: PassesRepository,
    private val fetchCredentialTypeListUseCase: FetchCredentialTypeListUseCase,
) : BaseInteractorSingleWithError<AddAssociatedServicesUseCase.Params, Status, AddAssociatedServicesUseCase.AddAssociatedPassError>() {

    class Params(val pass: Pass)

    /**
     * executeSync runs here, on the calling thread, when the Single is built; Single.just only
     * wraps the finished result.
     */
    override fun buildExecute(params: Params): Single<SealedResult<Status, AddAssociatedPassError>> =
        Single.just(executeSync(params.pass))

    /**
     * Adds the associated services of [pass] to my passes, descending into their own
     * associated services until [maxDepth] is reached. Stops at the first error.
     */
    fun executeSync(
        pass: Pass,
        status: Status = Status.Success,
        maxDepth: Int = 1,
        currentDepth: Int = 0
    ): SealedResult<Status, AddAssociatedPassError> {
        /**
         * With the defaults maxDepth 1 and currentDepth 0, the direct services are added, and the
         * nested call at depth 1 fails this test, so services of those services are not added.
         */
        return if (containsAssociatedServices(pass) && currentDepth != maxDepth) {
            // The list is non-empty here, so the initial OnSuccess(status) is replaced by the
            // first service's result; the value returned is the last item's result or the first
            // error.
            pass.optionInfo.associatedServices!!.fold(
                SealedResult.OnSuccess(status) as SealedResult<Status, AddAssociatedPassError>
            ) { foldResult, associatedService ->

                when (foldResult) {
                    // On error, skip all remaining items in Fold and return value early
                    is SealedResult.OnError -> foldResult
                    is SealedResult.OnSuccess -> {
                        // Blocking on each service keeps the adds in list order and lets the fold
                        // see each outcome before the next href. AddPassError becomes
                        // AddMyPassError, CredentialsError passes through, and any other throwable
                        // becomes Unknown.
                        addService(associatedService)
                            .subscribeOn(Schedulers.io())
                            .map {
                                if (containsAssociatedServices(it))
                                    executeSync(
                                        pass = it,
                                        status = Status.Success,
                                        maxDepth = maxDepth,
                                        currentDepth = currentDepth + 1
                                    )
                                else
                                    SealedResult.OnSuccess(Status.Success) as SealedResult<Status, AddAssociatedPassError>
                            }.onErrorResumeNext { throwable ->
                                Single.just(
                                    SealedResult.OnError(
                                        when (throwable) {
                                            is AddToMyPassesUseCase.AddPassError.Unknown,
                                            is AddToMyPassesUseCase.AddPassError.PassIsAlreadyAdded -> AddAssociatedPassError.AddMyPassError(
                                                throwable as AddToMyPassesUseCase.AddPassError
                                            )
                                            is AddAssociatedPassError.CredentialsError -> throwable
                                            else -> AddAssociatedPassError.Unknown(throwable)
                                        }
                                    )
                                )
                            }.blockingGet()
                    }
                }
            }
        } else {
            // Reached when there is nothing to add or the depth limit is hit; the given status is
            // returned unchanged.
            SealedResult.OnSuccess(status)
        }
    }

    /**
     * Each error is also a Throwable so it can travel through Rx error channels; Unknown falls
     * back to "Unknown error" when its cause has no localized message.
     */
    sealed class AddAssociatedPassError(
        override var message: String
    ) : Throwable(), BaseResultError {

        data class Unknown(
            val throwable: Throwable
        ) : AddAssociatedPassError(throwable.localizedMessage ?: "Unknown error")

        data class CredentialsError(
            val credentialsMessage: String
        ) : AddAssociatedPassError(credentialsMessage)

        data class AddMyPassError(
            val error: AddToMyPassesUseCase.AddPassError
        ) : AddAssociatedPassError(error.message)
    }

    private fun containsAssociatedServices(pass: Pass): Boolean =
        !pass.optionInfo.associatedServices.isNullOrEmpty()

    /**
     * Emits the saved pass so the caller can check its own associated services.
     */
    private fun addService(serviceHref: String): Single<Pass> {
        return passesRepository.fetchPass(serviceHref).flatMap { pass ->
            pass.credentialPolicy?.credentialTypes
                ?.let {
                    // A failure resolving credential types becomes CredentialsError, with
                    // "CredentialTypeError" when the cause has no message, and the pass is then
                    // not saved.
                    fetchCredentialTypeListUseCase.buildRx(it)
                        .onErrorResumeNext { throwable ->
                            Single.error(
                                AddAssociatedPassError.CredentialsError(
                                    throwable.message ?: "CredentialTypeError"
                                )
                            )
                        }
                        .map {
                            // The pass is paired with its resolved types; a pass without a
                            // credential policy or types is saved with an empty list.
                            pass to it
                        }
                }
                ?: Single.just(pass to emptyList())
        }.flatMap { (pass, credentialtypes) ->
            passesRepository.saveToMyPasses(pass, credentialtypes)
                .toSingle { pass }
                .onErrorResumeNext {
                    // PassIsAlreadyAdded is passed on as is; any other save failure is wrapped in
                    // AddPassError.Unknown.
                    Single.error(
                        when (it) {
                            is AddToMyPassesUseCase.AddPassError.PassIsAlreadyAdded -> it
                            else -> AddToMyPassesUseCase.AddPassError.Unknown(it)
                        }
                    )
                }
        }.subscribeOn(Schedulers.io())
    }
}
