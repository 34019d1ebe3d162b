/*
 * Has the same shape as the Observable interactor but runs over a Single, so each run yields one
 * SealedResult or an error signal. Subclasses supply buildExecute, and callers pick a callback, a
 * mapped callback via Mapper, a blocking call, or the raw Single.
 */
package com.lantaren.lib.core.domain

import com.lantaren.lib.core.utils.result.BaseResultError
import com.lantaren.lib.core.utils.result.SealedResult

import io.reactivex.Single

abstract class BaseInteractorSingleWithError<Params, Result, Error : BaseResultError> : BaseInteractor() {

    protected abstract fun buildExecute(params: Params): Single<SealedResult<Result, Error>>

    inner class Mapper(private val params: Params) {

        fun <M> map(
            mapper: (Result) -> M,
            result: (SealedResult<M, Error>) -> Unit
        ) {

            buildExecute(params)
                .map { sealedResult -> sealedResult.map { mapper(it) } }
                .subscribeDispose { result(it) }
        }
    }

    fun execute(
        params: Params
    ): Mapper {
        return Mapper(params)
    }

    /**
     * Unlike the other entry points, this one is open, so subclasses may override the callback
     * path.
     */
    open fun execute(
        params: Params,
        result: (SealedResult<Result, Error>) -> Unit
    ) {
        buildExecute(params)
            .subscribeDispose { result(it) }
    }

    fun executeSync(
        params: Params
    ): SealedResult<Result, Error> {
        // Blocks until the Single succeeds; RxJava rethrows an error signal here.
        return buildExecute(params).blockingGet()
    }

    fun asRxSingle(
        params: Params
    ): Single<SealedResult<Result, Error>> {
        return buildExecute(params)
    }
}
