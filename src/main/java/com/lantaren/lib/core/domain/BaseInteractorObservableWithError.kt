/*
 * Wraps an Observable of SealedResult that subclasses build, and offers four ways to consume it: a
 * callback, a mapped callback through the inner Mapper, a blocking read, or the raw stream. Every
 * entry point calls buildExecute again, so each one builds a new stream.
 */
package com.lantaren.lib.core.domain

import com.lantaren.lib.core.utils.result.BaseResultError
import com.lantaren.lib.core.utils.result.SealedResult

import io.reactivex.Observable

abstract class BaseInteractorObservableWithError<Params, Result, Error : BaseResultError> : BaseInteractor() {

    abstract fun buildExecute(params: Params): Observable<SealedResult<Result, Error>>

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

    /**
     * Only captures params; nothing runs until Mapper.map is called.
     */
    fun execute(
        params: Params
    ): Mapper {
        return Mapper(params)
    }

    fun execute(
        params: Params,
        result: (SealedResult<Result, Error>) -> Unit
    ) {
        buildExecute(params)
            .subscribeDispose { result(it) }
    }

    fun executeSync(
        params: Params
    ): SealedResult<Result, Error> {
        // Blocks the calling thread for the first emitted item only; RxJava throws if the stream
        // completes without emitting.
        return buildExecute(params).blockingFirst()
    }

    fun asRxObservable(
        params: Params
    ): Observable<SealedResult<Result, Error>> {
        return buildExecute(params)
    }
}
