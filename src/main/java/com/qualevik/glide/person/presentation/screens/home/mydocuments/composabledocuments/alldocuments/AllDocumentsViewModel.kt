/*
 * Loads the documents once when the view model is created and exposes them to the UI as a state
 * flow, while one-off events (load failure, opening a document) go out through a channel read as a
 * flow. State starts as Loading and only a successful load replaces it.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.alldocuments

import androidx.lifecycle.LifecycleObserver
import com.qualevik.glide.person.domain.mydocuments.model.DocumentItem
import com.qualevik.glide.person.domain.mydocuments.usercases.GetAllDocumentsUseCase
import com.lantaren.lib.core.presentation.CoreViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class AllDocumentsViewModel @Inject constructor(
    private val getAllDocumentsUseCase: GetAllDocumentsUseCase
) : CoreViewModel(), LifecycleObserver {

    /**
     * After a failed load this stays Loading, since errors never touch the state.
     */
    private val _state = MutableStateFlow<AllDocumentsUiState>(AllDocumentsUiState.Loading)
    val state: StateFlow<AllDocumentsUiState> = _state.asStateFlow()

    private val _actions = Channel<AllDocumentActions>()
    /**
     * receiveAsFlow hands each action to a single collector, and the default channel has no
     * buffer.
     */
    val actions: Flow<AllDocumentActions> = _actions.receiveAsFlow()

    init {
        // Runs on construction, so loading begins before any screen collects state.
        getDocuments()
    }

    private fun getDocuments() {
        executeBy(getAllDocumentsUseCase,Unit) {
            it.onSuccess { documents ->
                _state.value = AllDocumentsUiState.Success(documents)
            }
            it.onError {
                // A failure becomes a one-off action instead of a state, leaving the current state
                // unchanged.
                sendBy(_actions,AllDocumentActions.ErrorGettingDocuments(it.message))
            }
        }
    }

    fun navigateToDocumentDetails(id:String){
        // Only emits the id as an action; navigation happens wherever actions are collected.
        sendBy(_actions,AllDocumentActions.NavigateToDocumentDetails(id))
    }



    sealed class AllDocumentsUiState {
        object Loading : AllDocumentsUiState()

        data class Success(
            val documents : List<DocumentItem>
        ) : AllDocumentsUiState()
    }

    sealed class AllDocumentActions {
        data class ErrorGettingDocuments (val message : String) : AllDocumentActions()
        data class NavigateToDocumentDetails(val id : String) : AllDocumentActions()
    }
}
