package com.lantaren.lib.core.domain

import com.lantaren.lib.core.utils.result.RequestErrorParser
import com.lantaren.lib.core.utils.result.ResultError

/**
 * Base for completable rx request
 * @param Params - Generic params which you should provide for request
 */
abstract class BaseInteractorCompletable<Params> :
    BaseInteractorCompletableWithError<Params, ResultError>() {

    /**
     * Turns any thrown error into a ResultError through the shared parser, so subclasses only
     * supply the request.
     */
    override fun validateError(it: Throwable): ResultError {
        return RequestErrorParser.parse(it)
    }

}
