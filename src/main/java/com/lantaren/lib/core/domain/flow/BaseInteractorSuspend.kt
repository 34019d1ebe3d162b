/*
 * Base class for one-shot requests: subclasses implement buildExecute, and execute wraps its value
 * or its failure in a SealedResult for result.
 */
package com.lantaren.lib.core.domain.flow

import com.lantaren.lib.core.utils.result.RequestErrorParser
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base for one-shot suspend requests.
 * @param Params - Generic params which you should provide for request
 * @param Result - Generic params which you will receive from your request
 */
abstract class BaseInteractorSuspend<Params, Result> {

    abstract suspend fun buildExecute(params: Params): Result

    /**
     * Runs the request in the calling coroutine and hands its value, or the parsed error, to result
     * on the main thread.
     */
    suspend fun execute(
        params: Params,
        result: (SealedResult<Result, ResultError>) -> Unit,
    ) {
        val sealedResult: SealedResult<Result, ResultError> = try {
            SealedResult.OnSuccess(buildExecute(params))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            SealedResult.OnError(RequestErrorParser.parse(e))
        }
        // Runs outside the try, so an exception thrown by result reaches the caller rather than
        // becoming an OnError.
        withContext(Dispatchers.Main) { result(sealedResult) }
    }
}
