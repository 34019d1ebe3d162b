/*
 * Refreshes one stored pass from the server and brings its credential types in line with the
 * fetched policy. buildExecute first reads the locally stored pass with its credentials, then
 * fetches the current pass. When the two credential type collections differ,
 * updatePassCredentialTypes starts add and delete subscriptions held in the inherited
 * compositeDisposable. Fetch errors are parsed and mapped to CheckPassError, with two specific
 * codes reported as PassNotExists.
 */
package com.qualevik.glide.person.domain.passes

import com.qualevik.glide.person.domain.credential.CredentialsRepository
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.domain.passes.model.PassWithCredentials
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lantaren.lib.core.domain.BaseInteractorSingleWithError
import com.lantaren.lib.core.utils.result.RequestErrorParser
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import kotlin.text.substringAfterLast
import timber.log.Timber

class CheckPassUseCase @Inject constructor(
    private val passesRepository: PassesRepository,
    private val credentialsRepository: CredentialsRepository
) :
    BaseInteractorSingleWithError<CheckPassUseCase.Params, Pass, CheckPassError>() {
    class Params(val passId: String)

    override fun buildExecute(params: Params): Single<SealedResult<Pass, CheckPassError>> {
        /**
         * blockingGet blocks the calling thread while the chain is being built, so an error from
         * this read is thrown from buildExecute and never reaches the onErrorReturn below.
         */
        val credentials = passesRepository.getPassWithCredentials(params.passId).blockingGet()
        return passesRepository.fetchPassById(params.passId)
            .map { newPass ->
                Timber.d("getMyPassFullUseCase \n")

                // The collections are compared by equality as wholes; when both policies or both
                // lists are null, no update runs.
                if (newPass.credentialPolicy?.credentialTypes != credentials.pass.credentialPolicy?.credentialTypes) {
                    // The add and delete work starts inside the helpers' own subscriptions, so
                    // this map does not wait for it before emitting newPass.
                    updatePassCredentialTypes(newPass, credentials)
                } else {
                    Completable.complete()
                }

                newPass
            }.map<SealedResult<Pass, CheckPassError>> {
                SealedResult.OnSuccess(it)
            }
            .onErrorReturn {
                // Example: an HttpError with code 50, or a UserNotAuthenticated whose code
                // converts to 401, becomes PassNotExists. A null code, any other code and any
                // other error kind become OtherError wrapping the parsed error.
                val e = RequestErrorParser.parse(it)
                when (e) {
                    is ResultError.HttpError -> if (e.code == 50) {
                        SealedResult.OnError(CheckPassError.PassNotExists)
                    } else {
                        SealedResult.OnError(CheckPassError.OtherError(e))
                    }
                    is ResultError.UserNotAuthenticated -> if (e.code?.toInt() == 401) {
                        SealedResult.OnError(CheckPassError.PassNotExists)
                    } else {
                        SealedResult.OnError(CheckPassError.OtherError(e))
                    }
                    else -> SealedResult.OnError(CheckPassError.OtherError(e))
                }
            }
    }

    /**
     * Adds the types found only in newPass and deletes the types found only in the stored pass,
     * comparing each URL with contains.
     */
    private fun updatePassCredentialTypes(
        newPass: Pass,
        it: PassWithCredentials
    ): Completable {
        Timber.d("updatePassCredentialTypes $newPass $it")
        //add new credentials
        it.pass.run {
            val oldPass = this
            // Adds each type present in the new policy but absent from the stored one. If the
            // stored list is null every type in the new policy is added.
            newPass.credentialPolicy?.credentialTypes?.forEach { credTypeUrl ->
                if (oldPass.credentialPolicy?.credentialTypes?.contains(credTypeUrl) != true) {
                    addCredentialType(newPass.id, credTypeUrl)
                }
            }
        }
        //delete removed credentials
        it.pass.credentialPolicy?.credentialTypes?.forEach { credTypeUrl ->
            if (newPass.credentialPolicy?.credentialTypes?.contains(credTypeUrl) == false) {
                // A stored type is deleted only when the new list exists and lacks it. If the new
                // policy or list is null, the check yields null rather than false, and nothing is
                // deleted.
                deleteCredentialType(newPass, credTypeUrl)
            }
        }
        return Completable.complete()
    }

    private fun deleteCredentialType(newPass: Pass, credTypeUrl: String) {
        // Only the segment after the last slash is sent, so "a/b/xyz" gives "xyz"; a value without
        // a slash is passed unchanged.
        val type = credTypeUrl.substringAfterLast("/")
        Timber.d("deleteCredentialType $type")
        compositeDisposable.add(
            passesRepository.deletePassCredentialType(newPass.id, type).subscribe(
                { },
                {
                    // Delete failures are only logged; a fixed message is used when the throwable
                    // has none.
                    FirebaseCrashlytics.getInstance()
                        .log(it.message ?: "Delete credential type error")
                })
        )
    }

    private fun addCredentialType(passId: String, credTypeUrl: String) {
        // The full credential type is fetched from its URL before it is attached to the pass.
        // onErrorComplete turns a failed fetch or attach into completion, so the other types and
        // the check itself are unaffected.
        compositeDisposable.add(
            credentialsRepository.fetchCredentialType(credTypeUrl)
                .flatMapCompletable { credType ->  passesRepository.addCredentialTypeToPass(passId, credType) }
                .onErrorComplete()
                .subscribe(
                    { },
                    {
                        FirebaseCrashlytics.getInstance()
                            .log(it.message ?: "Add credential type error")
                    })
        )
    }

}
