/*
 * Loads the user's companions and exposes the result as a SimpleLoadingState. The state starts at
 * Loading. On each ON_START, once the fragment has registered this as an observer, it posts
 * Loading and runs the use case through executeBy. The result is converted with
 * toSimpleLoadingState and posted.
 */
package com.qualevik.glide.person.presentation.screens.home.companion.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.qualevik.glide.person.domain.companion.UserCompanion
import com.qualevik.glide.person.domain.companion.usecases.GetMyCompanionsUseCase
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.presentation.viewmodel.SimpleLoadingState
import com.lantaren.lib.core.presentation.viewmodel.toImmutable
import com.lantaren.lib.core.presentation.viewmodel.toSimpleLoadingState
import javax.inject.Inject

class CompanionListViewModel @Inject constructor(
    private val getMyCompanionsUseCase: GetMyCompanionsUseCase
) : CoreViewModel(), LifecycleObserver {

    private val _state = MutableLiveData<SimpleLoadingState<List<UserCompanion>>>(SimpleLoadingState.Loading)
    /**
     * A read-only view, so only this class can change the state.
     */
    val state : LiveData<SimpleLoadingState<List<UserCompanion>>> = _state.toImmutable()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun getCompanions() {
        // postValue applies on the main thread later. If the result is posted before that happens,
        // observers may receive only the result and never this Loading.
        _state.postValue(SimpleLoadingState.Loading)
        executeBy(getMyCompanionsUseCase, Unit) {
            _state.postValue(it.toSimpleLoadingState())
        }
    }
}
