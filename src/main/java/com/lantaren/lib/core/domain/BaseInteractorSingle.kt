/*
 * Fixes the error type of the Single interactor to ResultError.
 */
package com.lantaren.lib.core.domain

import com.lantaren.lib.core.utils.result.ResultError

abstract class BaseInteractorSingle<Params, Result> : BaseInteractorSingleWithError<Params, Result, ResultError>()
