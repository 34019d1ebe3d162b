package com.lantaren.lib.core.domain

import com.lantaren.lib.core.utils.result.BaseResultError
import com.lantaren.lib.core.utils.result.SealedResult
import io.reactivex.Flowable

/**
 * Base for flowable rx request
 * @param Params - Generic params which you should provide for request
 * @param Result - Generic params which you will receive from your request
 * @param Error- Generic params which should be for the requests, bounded by [BaseResultError]
 *
 * @see [io.reactivex.Flowable]
 */
abstract class BaseInteractorFlowableWithError<Params, Result, Error : BaseResultError> : BaseInteractor() {

    /**
     * Holds the params so the request is built only when map is called with both the mapper and
     * the callback.
     */
    inner class Mapper(private val params: Params) {

        /**
         * map result of the request
         *
         * @param M - will be result after map
         * @param mapper
         * @param result
         */
        fun <M> map(
            mapper: (Result) -> M,
            result: (SealedResult<out M, out Error>) -> Unit,
        ) {
            // Each call builds and subscribes a fresh request; errors wrapped in SealedResult are
            // mapped through unchanged.
            buildExecute(params)
                .map { res -> res.map { mapper(it) } }
                .subscribeDispose { result(it) }
        }
    }

    /**
     * Executing your rx-request in rx flowable style
     * @param params - Set the params
     * @return [Mapper] class, which can map the result to some other data
     */
    fun execute(params: Params): Mapper = Mapper(params)

    /**
     * Executing your rx-request in rx style
     * @param params - Set the params
     * @param result - The result of execute request
     */
    fun execute(
        params: Params,
        result: (SealedResult<Result, Error>) -> Unit,
    ) {
        buildExecute(params)
            .subscribeDispose { result(it) }
    }

    fun executeSync(
        params: Params,
    ): SealedResult<Result, Error> {
        // Blocks until the first emission and ignores any later ones.
        return buildExecute(params).blockingFirst()
    }

    /**
     * Method used for when you need bound another flow to your interactor
     * @param params - Set the params
     */
    fun asRxFlowable(params: Params): Flowable<Result?> {
        return buildExecute(params)
            .map {
                // Unwraps success data and rethrows errors as exceptions, so only the error
                // message reaches the Rx error channel.
                when (it) {
                    is SealedResult.OnSuccess -> it.data
                    is SealedResult.OnError -> throw Exception(it.error.message)
                }
            }
    }

    abstract fun buildExecute(params: Params): Flowable<SealedResult<Result, Error>>

}
