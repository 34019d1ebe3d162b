/*
 * Drives the add-new screen. openFlightPass sets the state to Loading and runs the interline
 * flight pass check. When the check finishes, it returns the state to Idle and emits either an
 * error action or an open-pass action carrying the result data. State is held in LiveData exposed
 * read-only, while actions go through a separate action stream; setState and setAction let callers
 * push either one directly.
 */
package com.qualevik.glide.person.presentation.screens.home.addnew

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.qualevik.glide.person.domain.passes.CheckInterlineFlightPassUseCase
import com.lantaren.lib.core.presentation.BaseActions
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.presentation.ImmutableBaseAction
import com.lantaren.lib.core.presentation.toImmutable
import com.lantaren.lib.core.presentation.viewmodel.toImmutable
import com.lantaren.lib.core.utils.result.SealedResult

import javax.inject.Inject

class AddNewViewModel @Inject constructor(
    private val checkInterlineFlightPassUseCase: CheckInterlineFlightPassUseCase
) : CoreViewModel(), LifecycleObserver {
	private val _state = MutableLiveData<AddNewPassState>(AddNewPassState.Idle)
	val state: LiveData<AddNewPassState> = _state.toImmutable()

	private val _action = BaseActions<AddNewPassAction>()
	val action: ImmutableBaseAction<AddNewPassAction> = _action.toImmutable()

	fun setState(state: AddNewPassState) {
		_state.postValue(state)
	}

	fun setAction(action: AddNewPassAction) {
		_action.postAction(action)
	}

	fun openFlightPass() {
		_state.postValue(AddNewPassState.Loading)
		checkInterlineFlightPassUseCase.execute(Unit) {
			// Idle is posted before the action in both branches, so the loading state clears
			// whether the check failed or succeeded. postValue can merge values posted close
			// together, so observers may never see Loading if the check returns quickly.
			_state.postValue(AddNewPassState.Idle)

			when (it) {
				is SealedResult.OnError -> _action.postAction(AddNewPassAction.ShowError(it.error))
				is SealedResult.OnSuccess -> _action.postAction(AddNewPassAction.OpenPass(it.data))
			}
		}
	}
}
