/*
 * Base view model that starts domain interactors for its subclasses and passes each outcome to a
 * result callback. Single, Observable, Flowable and Completable interactors go through the
 * IBaseInteractors extensions. Those extensions record each interactor in interactors, so
 * onCleared can release its disposables. Flow and suspend interactors, and channel sends, run as
 * coroutines in viewModelScope and end when that scope is cancelled. The named wrappers at the end
 * take the target as the first argument and forward to the matching extension.
 */
package com.lantaren.lib.core.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lantaren.lib.core.domain.BaseInteractor
import com.lantaren.lib.core.domain.BaseInteractorCompletableWithError
import com.lantaren.lib.core.domain.BaseInteractorFlowableWithError
import com.lantaren.lib.core.domain.BaseInteractorObservableWithError
import com.lantaren.lib.core.domain.BaseInteractorSingleWithError
import com.lantaren.lib.core.domain.flow.BaseInteractorFlow
import com.lantaren.lib.core.domain.flow.BaseInteractorSuspend
import com.lantaren.lib.core.utils.result.BaseResultError
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

abstract class CoreViewModel : ViewModel(), IBaseInteractors {

  /**
   * Only the IBaseInteractors extensions add to this set. An interactor that is already present is
   * not added twice.
   */
  override val interactors: MutableSet<BaseInteractor> by lazy { mutableSetOf() }

  /**
   * viewModelScope is cancelled as part of clearing, which stops coroutine work. Only the recorded
   * interactors need explicit clearing here.
   */
  override fun onCleared() {
    super.onCleared()
    clearInteractors()
  }

  /**
   * Sends from a new coroutine, so callers need not suspend. If the channel is full, the send
   * waits inside viewModelScope and is abandoned if the scope is cancelled first.
   */
  fun <T> Channel<T>.sendBy(params: T) {
    viewModelScope.launch {
      send(params)
    }
  }

  /**
   * Flow interactors are not added to interactors; viewModelScope cancellation alone stops them.
   * Work starts on Dispatchers.IO, so result may be called off the main thread.
   */
  open fun <Params, Result> BaseInteractorFlow<Params, Result>.executeBy(
    params: Params,
    result: (SealedResult<Result, ResultError>) -> Unit,
  ) {
    viewModelScope.launch(Dispatchers.IO) {
      execute(params, result)
    }
  }

  /**
   * Suspend interactors follow the same path: they are untracked, launched on Dispatchers.IO and
   * cancelled with viewModelScope.
   */
  open fun <Params, Result> BaseInteractorSuspend<Params, Result>.executeBy(
    params: Params,
    result: (SealedResult<Result, ResultError>) -> Unit,
  ) {
    viewModelScope.launch(Dispatchers.IO) {
      execute(params, result)
    }
  }

  /*
   * The forms below take the channel or the interactor as their first argument, the way the view
   * models call them; each runs the extension above.
   */
  @JvmName("sendByChannel")
  fun <T> sendBy(channel: Channel<T>, params: T) = channel.sendBy(params)

  /**
   * JvmName is needed because each wrapper's erased signature matches the member extension it
   * calls, which takes the receiver as its first parameter.
   */
  @JvmName("executeSingleBy")
  fun <P, R, E : BaseResultError> executeBy(
    interactor: BaseInteractorSingleWithError<P, R, E>,
    params: P,
    result: (SealedResult<R, E>) -> Unit,
  ) = interactor.executeBy(params, result)

  @JvmName("executeObservableBy")
  fun <P, R, E : BaseResultError> executeBy(
    interactor: BaseInteractorObservableWithError<P, R, E>,
    params: P,
    result: (SealedResult<R, E>) -> Unit,
  ) = interactor.executeBy(params, result)

  @JvmName("executeFlowableBy")
  fun <P, R, E : BaseResultError> executeBy(
    interactor: BaseInteractorFlowableWithError<P, R, E>,
    params: P,
    result: (SealedResult<R, E>) -> Unit,
  ) = interactor.executeBy(params, result)

  @JvmName("executeCompletableBy")
  fun <P, E : BaseResultError> executeBy(
    interactor: BaseInteractorCompletableWithError<P, E>,
    params: P,
    result: (SealedResult<Unit, E>) -> Unit,
  ) = interactor.executeBy(params, result)

  @JvmName("executeFlowBy")
  fun <Params, Result> executeBy(
    interactor: BaseInteractorFlow<Params, Result>,
    params: Params,
    result: (SealedResult<Result, ResultError>) -> Unit,
  ) = interactor.executeBy(params, result)

  @JvmName("executeSuspendBy")
  fun <Params, Result> executeBy(
    interactor: BaseInteractorSuspend<Params, Result>,
    params: Params,
    result: (SealedResult<Result, ResultError>) -> Unit,
  ) = interactor.executeBy(params, result)
}
