/*
 * Streams the decoded JWTs of one credential type from the passes repository. The String parameter
 * goes straight to the repository, and validate wraps each emitted list into the SealedResult the
 * observable interactor returns.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.domain.passes.PassesRepository
import com.lantaren.lib.core.domain.BaseInteractorObservable
import com.lantaren.lib.core.utils.validate
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import io.reactivex.Observable
import javax.inject.Inject

class GetJwtsByTypeUseCase @Inject constructor(private val passesRepository: PassesRepository) :
    BaseInteractorObservable<String, List<JWT>>() {
    override fun buildExecute(params: String): Observable<SealedResult<List<JWT>, ResultError>> =
        passesRepository.getJwtsByTypeObservable(params).validate()
}
