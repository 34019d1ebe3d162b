/*
 * Fetches the notes for each credential id through GetUserTypeCredentialNotesUseCase and pairs
 * each id with its notes. It then collects every pair into one list, and an empty id list yields
 * an empty list.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class GetUserTypeNotesbyCredentialListUseCase @Inject constructor(
    private val getUserTypeCredentialNotesUseCase: GetUserTypeCredentialNotesUseCase,
) : BaseInteractorSingle<List<String>, List<Pair<String, List<String>>>>() {

    override fun buildExecute(credentialIdList: List<String>): Single<SealedResult<List<Pair<String, List<String>>>, ResultError>> {
        // flatMapSingle merges the inner results as they finish, so the pairs may come out in a
        // different order than the input ids.
        val list = Observable.fromIterable(credentialIdList)
            .flatMapSingle { credId -> getUserTypeCredentialNotesUseCase.buildRx(credId).map { credId to it } }
            .toList()

        return list.validate()
    }
}
