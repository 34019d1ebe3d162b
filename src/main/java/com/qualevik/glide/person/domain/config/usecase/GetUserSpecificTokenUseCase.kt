/*
 * Obtains a restricted token of a given TokenType. The bearer token use case runs first, and then
 * the token is requested from the passes repository. buildRx exposes the raw Single to other use
 * cases, while buildExecute wraps the same chain in a SealedResult.
 */
package com.qualevik.glide.person.domain.config.usecase

import com.qualevik.glide.person.domain.mydocuments.model.TokenType
import com.qualevik.glide.person.domain.passes.PassesRepository
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.validate
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult

import io.reactivex.Single

import javax.inject.Inject

class GetUserSpecificTokenUseCase @Inject constructor(
    private val getBearerTokenUseCase: GetBearerTokenUseCase,
    private val passesRepository: PassesRepository
) : BaseInteractorSingle<TokenType, String>() {

    override fun buildExecute(tokenType: TokenType): Single<SealedResult<String, ResultError>> = buildRx(tokenType).validate()

    // The bearer token is refreshed first so the restricted token request is authorised
    fun buildRx(
        tokenType: TokenType
    ): Single<String> = getBearerTokenUseCase.asRxSingle(Unit).flatMap {
        // The emitted bearer token value is not used here. Its completion only gates the request.
        passesRepository.getRestrictedToken(tokenType)
    }
}
