package com.lantaren.lib.core.domain

import com.lantaren.lib.core.utils.result.ResultError

/**
 * Base for flowable rx request
 * @param Params - Generic params which you should provide for request
 * @param Result - Generic params which you will receive from your request
 */
abstract class BaseInteractorFlowable<Params, Result> :
    BaseInteractorFlowableWithError<Params, Result, ResultError>()
