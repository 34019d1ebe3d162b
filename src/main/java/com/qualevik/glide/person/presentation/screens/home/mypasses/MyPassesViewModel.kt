/*
 * Requests the user's passes once, when the view model is built, and exposes the outcome as
 * read-only screen state. A separate event tells the screen when to show the rating prompt.
 */
package com.qualevik.glide.person.presentation.screens.home.mypasses

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData

import com.qualevik.glide.person.domain.passes.GetMyPassesUseCase
import com.qualevik.glide.person.domain.passes.model.Pass
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.presentation.viewmodel.ObservableScreenState
import com.lantaren.lib.core.presentation.viewmodel.ObservableSingleEvent
import com.lantaren.lib.core.presentation.viewmodel.ScreenState
import com.lantaren.lib.core.presentation.viewmodel.SimpleState
import com.lantaren.lib.core.presentation.viewmodel.toImmutable
import com.lantaren.lib.core.presentation.viewmodel.toSimpleState

import javax.inject.Inject

class MyPassesViewModel @Inject constructor(
    getMyPassesUseCase: GetMyPassesUseCase
) : CoreViewModel(), LifecycleObserver {
    private val uiState = ObservableScreenState<SimpleState<List<Pass>>>(true)
    /**
     * Read-only view of uiState, so observers cannot push values back into it.
     */
    val state: LiveData<ScreenState<SimpleState<List<Pass>>>> = uiState.toImmutable()

    val showRatingLiveData = ObservableSingleEvent<Boolean>()

    init {
        // Runs once per view model instance at construction. Each result the use case delivers is
        // converted to a SimpleState and published through uiState.
        executeBy(getMyPassesUseCase, Unit) { result ->
            result
                .toSimpleState()
                .let(uiState::updateValue)
        }
    }

    fun showRating() {
        showRatingLiveData.postValue(true)
    }
}
