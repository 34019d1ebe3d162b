/*
 * Mixin that runs Rx-style interactors and remembers each one in interactors, so clearInteractors
 * can later release their disposables. The implementer supplies the set and chooses when clearing
 * happens; CoreViewModel does it in onCleared.
 */
package com.lantaren.lib.core.presentation

import com.lantaren.lib.core.domain.BaseInteractor
import com.lantaren.lib.core.domain.BaseInteractorCompletableWithError
import com.lantaren.lib.core.domain.BaseInteractorFlowableWithError
import com.lantaren.lib.core.domain.BaseInteractorObservableWithError
import com.lantaren.lib.core.domain.BaseInteractorSingleWithError
import com.lantaren.lib.core.utils.result.BaseResultError
import com.lantaren.lib.core.utils.result.SealedResult

interface IBaseInteractors {

  val interactors: MutableSet<BaseInteractor>

  fun <P, R, E : BaseResultError> BaseInteractorSingleWithError<P, R, E>.executeBy(
    params: P,
    result: (SealedResult<R, E>) -> Unit,
  ) {
    // Recording comes before execute, so the interactor stays tracked even if execute throws or
    // emits at once.
    interactors.add(this)
    execute(params, result)
  }

  fun <P, R, E : BaseResultError> BaseInteractorObservableWithError<P, R, E>.executeBy(
    params: P,
    result: (SealedResult<R, E>) -> Unit,
  ) {
    interactors.add(this)
    execute(params, result)
  }

  fun <P, R, E : BaseResultError> BaseInteractorFlowableWithError<P, R, E>.executeBy(
    params: P,
    result: (SealedResult<R, E>) -> Unit,
  ) {
    interactors.add(this)
    execute(params, result)
  }

  fun <P, E : BaseResultError> BaseInteractorCompletableWithError<P, E>.executeBy(
    params: P,
    result: (SealedResult<Unit, E>) -> Unit,
  ) {
    interactors.add(this)
    execute(params, result)
  }

  fun clearInteractors() {
    // The set is not emptied, so a later call clears the same interactors again.
    interactors.forEach { interactor -> interactor.clearDisposables() }
  }
}
