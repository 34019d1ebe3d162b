/*
 * Streams the credentials of one credential type from the passes repository. buildExecute wraps
 * each emission in a SealedResult for interactor callers. buildRx hands the raw Observable to
 * other use cases, such as the principal pass status check, which compose it themselves.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.qualevik.glide.person.domain.passes.PassesRepository
import com.qualevik.glide.person.domain.passes.model.Credential
import com.lantaren.lib.core.domain.BaseInteractorObservable
import com.lantaren.lib.core.utils.validate
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import io.reactivex.Observable
import javax.inject.Inject

class GetCredentialsByTypeUseCase @Inject constructor(private val passesRepository: PassesRepository) :
    BaseInteractorObservable<String, List<Credential>>() {
    override fun buildExecute(
        credentilTypeId: String
    ): Observable<SealedResult<List<Credential>, ResultError>> = buildRx(credentilTypeId).validate()

    fun buildRx(credentialTypeId: String): Observable<List<Credential>> =
        passesRepository.getCredentilasByTypeObservable(credentialTypeId)
}
