/*
 * Streams the repository's Flowable of one pass, looked up by its id, together with its
 * credentials. Each emission passes through validate so that callers receive it as a SealedResult.
 */
package com.qualevik.glide.person.domain.passes

import com.qualevik.glide.person.domain.passes.model.PassWithCredentials
import com.lantaren.lib.core.domain.BaseInteractorFlowable
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Flowable
import javax.inject.Inject

class GetMyPassFullUseCase @Inject constructor(
    private val passesRepository: PassesRepository,
) :
    BaseInteractorFlowable<String, PassWithCredentials>() {

    override fun buildExecute(params: String): Flowable<SealedResult<PassWithCredentials, ResultError>> {
        return passesRepository.observerPassWithCredentials(params)
            .validate()
    }
}
