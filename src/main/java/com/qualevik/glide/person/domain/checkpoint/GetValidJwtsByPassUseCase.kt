/*
 * Given its String parameter, asks PassesRepository for all valid JWTs of that pass. It passes the
 * repository's Single through validate to get a SealedResult holding either a list of strings or a
 * ResultError.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.qualevik.glide.person.domain.passes.PassesRepository
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Single
import javax.inject.Inject

class GetValidJwtsByPassUseCase @Inject constructor(
    private val repository: PassesRepository
) : BaseInteractorSingle<String, List<String>>() {

    override fun buildExecute(params: String): Single<SealedResult<List<String>, ResultError>> {
        return repository.getAllValidJwtByPass(params).validate()
    }
}
