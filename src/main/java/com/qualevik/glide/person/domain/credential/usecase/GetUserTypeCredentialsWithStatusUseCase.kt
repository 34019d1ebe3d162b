/*
 * Takes a one-shot snapshot of the user-type credentials with their status. It reuses the
 * observing use case's stream and keeps only its first emission, so later updates are ignored. A
 * stream that completes without emitting fails through firstOrError.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.qualevik.glide.person.domain.checkpoint.model.UserCredential
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.validate
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import io.reactivex.Single
import javax.inject.Inject

class GetUserTypeCredentialsWithStatusUseCase @Inject constructor(private val observeUserTypeCredentialsWithStatusUseCase: ObserveUserTypeCredentialsWithStatusUseCase) :
    BaseInteractorSingle<ObserveUserTypeCredentialsWithStatusUseCase.Params, List<UserCredential>>() {
    override fun buildExecute(params: ObserveUserTypeCredentialsWithStatusUseCase.Params): Single<SealedResult<List<UserCredential>, ResultError>> =
        observeUserTypeCredentialsWithStatusUseCase.buildRx(params).firstOrError().validate()

}
