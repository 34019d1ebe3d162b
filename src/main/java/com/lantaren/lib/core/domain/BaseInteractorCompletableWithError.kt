package com.lantaren.lib.core.domain

import android.util.Log
import com.lantaren.lib.core.utils.result.BaseResultError
import com.lantaren.lib.core.utils.result.SealedResult
import io.reactivex.Completable
import io.reactivex.Scheduler

/**
 * Base for completable rx request
 * @param Params - Generic params can should provide for request
 * @param Error - Generic params which should be for the requests, bounded by [BaseResultError]
 */
abstract class BaseInteractorCompletableWithError<Params, Error : BaseResultError> : BaseInteractor() {

    protected abstract fun buildExecute(params: Params): Completable

    abstract fun validateError(it: Throwable): Error

    /**
     * Executing your rx-request in rx style
     * @param params
     */
    fun execute(
        params: Params,
        result: (SealedResult<Unit, Error>) -> Unit,
    ) {
        buildExecute(params).subscribeDispose(
            {
                // Logged before mapping so the raw throwable is kept even though callers only see
                // the parsed error.
                Log.w(TAG, "execute: ", it)
                result(SealedResult.OnError(validateError(it)))
            },
            {
                // Completion carries no data, so success is reported with Unit.
                result(SealedResult.OnSuccess(Unit))
            }
        )
    }

    /**
     * Blocks the calling thread and returns the error, or null when the Completable completes
     * normally.
     */
    fun executeSync(
        params: Params,
        scheduler: Scheduler? = null,
    ): Throwable? {
        // Only changes where the result is observed; subscription still happens on whatever
        // scheduler buildExecute sets.
        if (scheduler != null) {
            return buildExecute(params)
                .observeOn(scheduler)
                .blockingGet()
        }
        return buildExecute(params).blockingGet()
    }

    /**
     * Method used for when you need bound another flow to your interactor
     * @param params
     */
    fun asRx(params: Params): Completable = buildExecute(params)

}
