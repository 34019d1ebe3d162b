package com.lantaren.lib.core.domain

import com.lantaren.lib.core.utils.result.ResultError

/**
 * Base for observable rx request
 * @param Params - Generic params which you should provide for request
 * @param Result - Generic params which you will receive from your request
 */
abstract class BaseInteractorObservable<Params, Result> :
    BaseInteractorObservableWithError<Params, Result, ResultError>()
