/*
 * Derives one validation status for a pass from its principal credentials. It takes the current
 * list of credentials of the pass's principal credential type and drops those whose JWT reports
 * EXPIRED. For each remaining parent it takes the first user-credential list from
 * ObserveUserTypeCredentialsWithStatusUseCase and turns it into a ValidationStatus. The per-parent
 * statuses are then folded into one: Valid first, else Confirmed, else Pending.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.data.network.api.passApi.model.getIdFromCredentialTypeHref
import com.qualevik.glide.person.domain.checkpoint.model.toValidationStatus
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.utils.jwt.JwtStatus
import com.qualevik.glide.person.presentation.utils.jwt.convertToValidationStatus
import com.qualevik.glide.person.presentation.utils.jwt.getStatus
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.validate
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class GetPrincipalPassStatusUseCase @Inject constructor(
    private val observeUserTypeCredentialsWithStatusUseCase: ObserveUserTypeCredentialsWithStatusUseCase,
    private val getCredentialsByTypeUseCase: GetCredentialsByTypeUseCase
) :
    BaseInteractorSingle<Pass, ValidationStatus>() {
    override fun buildExecute(pass: Pass): Single<SealedResult<ValidationStatus, ResultError>> =
        buildRx(pass).validate()

    /**
     * The pass must carry a credential policy with a principal credential type. The !! calls run
     * when buildRx is invoked, so a missing one throws there, not through the returned Single.
     */
    fun buildRx(pass: Pass): Single<ValidationStatus> {
        return getCredentialsByTypeUseCase.buildRx(
            pass.credentialPolicy!!.principalCredentialType!!.getIdFromCredentialTypeHref()
        )
            .firstOrError()
            .flatMap { parentCredentials ->
                Observable.fromIterable(parentCredentials)
                    .filter { JWT(it.jwt).getStatus() != JwtStatus.EXPIRED }
                    .flatMapSingle { parent ->
                        observeUserTypeCredentialsWithStatusUseCase
                            .buildRx(ObserveUserTypeCredentialsWithStatusUseCase.Params(pass, parent))
                            .firstOrError()
                            .map { userCredentials ->
                                val parentStatus = JWT(parent.jwt).convertToValidationStatus()
                                // A parent whose own JWT converts to Expired overrides the user
                                // credentials' status. That parent then contributes Expired, which
                                // the fold below counts as neither Valid nor Confirmed.
                                var userStatus = userCredentials.toValidationStatus()
                                if (parentStatus is ValidationStatus.Expired) {
                                    userStatus = parentStatus
                                }
                                userStatus
                            }
                    }
                    .toList().map { results ->
                        var isPending = false
                        // flatMapSingle gathers results in completion order, so with several Valid
                        // parents the one that finished first is returned. Example: [Confirmed,
                        // Pending, Valid] gives that Valid, and [Pending, Confirmed] gives
                        // Confirmed(). An empty list, from no parents or all filtered out, gives
                        // Pending.
                        for (passStatus in results) {
                            if (passStatus is ValidationStatus.Valid) {
                                // We have a credential fully approved user type
                                return@map passStatus
                            } else if (!isPending && passStatus is ValidationStatus.Confirmed) {
                                isPending = true
                            }
                        }

                        if (isPending) {
                            // A fresh Confirmed() is returned, not the instance found in results.
                            return@map ValidationStatus.Confirmed()
                        } else {
                            return@map ValidationStatus.Pending
                        }
                    }
            }
    }
}
