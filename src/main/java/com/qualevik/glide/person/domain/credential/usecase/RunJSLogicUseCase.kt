/*
 * Evaluates one JsonLogic expression against JSLogicData supplied by the caller. The list is
 * converted by Moshi into plain maps under the credentials key, and the expression's result is
 * returned as a Boolean inside a validated Single.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import com.squareup.moshi.Moshi
import io.github.jamsesso.jsonlogic.JsonLogic
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

private const val CREDENTIALS_KEY = "credentials"

class RunJSLogicUseCase @Inject constructor() : BaseInteractorSingle<RunJSLogicUseCase.Param, Boolean>() {

    /**
     * Run JSLogic expression against a list of [JSLogicData] objects
     * @param param the expression and the data it is evaluated against
     * @return whether the expression evaluates to true
     */
    override fun buildExecute(param: Param): Single<SealedResult<Boolean, ResultError>> {
        if (Timber.treeCount > 0) {
            Timber.d(null as Throwable?, "CancelCredentialUseCase: execute")
        }
        // fromCallable defers evaluation until subscription, and an exception from apply or from
        // the Boolean cast surfaces as an error of the Single. An empty data list gives the
        // expression an empty credentials array.
        return Single.fromCallable {
            JsonLogic().apply(param.jslExpression, convertToMap(param.data)) as Boolean
        }.validate()
    }

    private fun convertToMap(data: List<JSLogicData>): Map<String, List<Map<*, *>>> {
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(Any::class.java)
        return mapOf(
            CREDENTIALS_KEY to data.map { adapter.toJsonValue(it) as Map<*, *> }
        )
    }

    class Param(val jslExpression: String, val data: List<JSLogicData>)
}
