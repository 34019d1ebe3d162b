/*
 * Base class for streamed requests: subclasses build a Flow, and execute wraps each item in
 * OnSuccess and a failure in one final OnError.
 */
package com.lantaren.lib.core.domain.flow

import com.lantaren.lib.core.utils.result.RequestErrorParser
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Base for requests that stream their results as a Flow.
 * @param Params - Generic params which you should provide for request
 * @param Result - Generic params which you will receive from your request
 */
abstract class BaseInteractorFlow<Params, Result> {

    abstract suspend fun buildExecute(params: Params): Flow<Result>

    /**
     * Collects the flow in the calling coroutine and hands each emission, or the parsed error that
     * ends it, to result on the main thread.
     */
    suspend fun execute(
        params: Params,
        result: (SealedResult<Result, ResultError>) -> Unit,
    ) {
        // catch follows map, so it turns a failure of the built flow into one OnError that ends
        // it, but exceptions from result, or from buildExecute before a flow exists, reach the
        // caller; each item waits for result on Main before the next is collected.
        buildExecute(params)
            .map<Result, SealedResult<Result, ResultError>> { SealedResult.OnSuccess(it) }
            .catch { emit(SealedResult.OnError(RequestErrorParser.parse(it))) }
            .collect { withContext(Dispatchers.Main) { result(it) } }
    }
}
