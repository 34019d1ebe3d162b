/*
 * Holds the passes for the add screen and saves them in one batch. initPasses posts the list as
 * PassesLoaded. savePasses reads the list back from the current state, sets loading, and posts
 * PassesSaved or PassesError when the use case answers. Because the list lives only in the state,
 * savePasses does nothing unless the current value is a rendered PassesLoaded.
 */
package com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist

import androidx.lifecycle.LiveData

import com.qualevik.glide.person.domain.passes.AddListToMyPassesUseCase
import com.qualevik.glide.person.domain.passes.model.Pass
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.presentation.viewmodel.ObservableScreenState
import com.lantaren.lib.core.presentation.viewmodel.ScreenState
import com.lantaren.lib.core.presentation.viewmodel.toImmutable
import com.lantaren.lib.core.utils.result.SealedResult

import javax.inject.Inject

class AddMultiplePassesViewModel @Inject constructor(
    private val addListToMyPassesUseCase: AddListToMyPassesUseCase
) : CoreViewModel() {
    private val _state = ObservableScreenState<AddPassesState>()
    val state: LiveData<ScreenState<AddPassesState>> = _state.toImmutable()
    fun initPasses(passes: List<Pass>) {
        // postValue is applied later on the main thread, so a savePasses call made before that
        // finds no PassesLoaded and returns.
        _state.postValue(ScreenState.Render(AddPassesState.PassesLoaded(passes)))
    }

    fun savePasses() {
        val currentState = _state.value
        if (currentState != null && currentState is ScreenState.Render) {
            when (val state = currentState.renderState) {
                is AddPassesState.PassesLoaded -> {
                    // The loading state replaces the list, so a second tap during the save finds
                    // no PassesLoaded and does nothing.
                    _state.setLoading()
                    addListToMyPassesUseCase.execute(AddListToMyPassesUseCase.Params(state.data)) {
                        if (it is SealedResult.OnSuccess) {
                            _state.postValue(ScreenState.Render(AddPassesState.PassesSaved))
                        } else if (it is SealedResult.OnError) {
                            // The state then holds PassesError instead of the list, so savePasses
                            // does nothing until initPasses posts the list again.
                            _state.postValue(ScreenState.Render(AddPassesState.PassesError(it.error)))
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
