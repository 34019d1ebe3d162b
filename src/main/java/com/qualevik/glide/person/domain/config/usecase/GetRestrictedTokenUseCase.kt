/*
 * Fetches the user-restricted token from the passes repository, but only after the bearer token
 * use case has emitted, so the restricted request always follows bearer-token acquisition.
 */
package com.qualevik.glide.person.domain.config.usecase

import com.qualevik.glide.person.domain.mydocuments.model.TokenType
import com.qualevik.glide.person.domain.passes.PassesRepository
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Single
import javax.inject.Inject

class GetRestrictedTokenUseCase @Inject constructor(
    private val getBearerTokenUseCase: GetBearerTokenUseCase,
    private val passesRepository: PassesRepository
) : BaseInteractorSingle<Unit, String>() {
    /**
     * validate turns the plain Single<String> from buildRx into the Single<SealedResult> form that
     * this override's return type declares.
     */
    override fun buildExecute(params: Unit): Single<SealedResult<String, ResultError>> =
        buildRx().validate()


    /**
     * Public so callers can chain the raw token Single; if the bearer step fails, flatMap never
     * runs and no restricted token is requested.
     */
    fun buildRx(): Single<String> {
        return getBearerTokenUseCase.asRxSingle(Unit).flatMap {
            passesRepository.getRestrictedToken(TokenType.USER_RESTRICTED_TOKEN)
        }
    }
}
