/*
 * Reads the notes stored for one pass id from the local credential store and returns them as a
 * result list.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.qualevik.glide.person.domain.credential.CredentialsLocalStore
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate

import io.reactivex.Single

import javax.inject.Inject

class GetValidPassNotes @Inject constructor(
    private val credentialsLocalStore: CredentialsLocalStore,
) : BaseInteractorSingle<GetValidPassNotes.Params, List<String>>() {

    /**
     * Carries the pass id that buildExecute passes straight to the store.
     */
    class Params(
        val passId: String,
    )
    override fun buildExecute(params: Params): Single<SealedResult<List<String>, ResultError>> {
        /**
         * The store's Single is passed to validate unchanged, with no filtering of the notes.
         */
        return credentialsLocalStore.getPassNotes(params.passId).validate()
    }
}
