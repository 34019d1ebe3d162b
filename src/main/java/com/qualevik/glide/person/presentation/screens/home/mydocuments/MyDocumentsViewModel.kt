/*
 * Backs the documents list screen. It starts in Loading, loads recent documents as soon as it is
 * created and switches its state to the loaded list on success. Lasting screen content lives in
 * the state flow, while errors and navigation requests are sent once each through a channel
 * exposed as actions. Adding a document first fetches a pass because the navigation action carries
 * it; the other navigation calls send their action directly.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments

import androidx.lifecycle.LifecycleObserver
import com.qualevik.glide.person.domain.mydocuments.model.DocumentItem
import com.qualevik.glide.person.domain.mydocuments.usercases.GetRecentDocumentsUseCase
import com.qualevik.glide.person.domain.mydocuments.usercases.RegisterUserFaceUseCase
import com.qualevik.glide.person.domain.passes.FetchOrGetPassUseCase
import com.qualevik.glide.person.domain.passes.model.Pass
import com.lantaren.lib.core.presentation.CoreViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class MyDocumentsViewModel @Inject constructor(
    private val getRecentDocumentsUseCase: GetRecentDocumentsUseCase,
    private val fetchOrGetPassUseCase: FetchOrGetPassUseCase,
    private val registerUserFaceUseCase: RegisterUserFaceUseCase
) : CoreViewModel(), LifecycleObserver {

    /**
     * Only a successful load replaces Loading, so the state stays Loading if that load fails.
     */
    private val _state: MutableStateFlow<DocumentListStates> =
        MutableStateFlow(DocumentListStates.Loading)
    val state: StateFlow<DocumentListStates> = _state.asStateFlow()

    private val _actions = Channel<GetRecentDocumentsActions>()
    /**
     * receiveAsFlow hands each action to a single collector, so a one-shot event such as an error
     * is not replayed to a later collector the way the state flow's latest value is.
     */
    val actions: Flow<GetRecentDocumentsActions> = _actions.receiveAsFlow()


    init {
        // Loading starts when the view model is built, so the screen needs no separate load call.
        getDocuments()
    }

    private fun getDocuments() {
        executeBy(getRecentDocumentsUseCase, Unit) { result ->
            result.onSuccess {
                _state.value = DocumentListStates.GetRecentDocumentsList(it)
            }
            // The state is left unchanged here, and only an error action carrying the failure
            // message goes out.
            result.onError {
                sendBy(
                    _actions,
                    GetRecentDocumentsActions.ErrorInGettingDocuments(it.message)
                )
            }
        }
    }

    fun navigateToAddDocument() {
        // No action is sent until the pass fetch finishes, since NavigateToAddDocument needs the
        // fetched pass.
        executeBy(fetchOrGetPassUseCase, Unit) { result ->
            result.onSuccess {
                sendBy(_actions, GetRecentDocumentsActions.NavigateToAddDocument(it))
            }

            // A failed pass fetch is sent as an error action.
            result.onError {
                sendBy(
                    _actions,
                    GetRecentDocumentsActions.ErrorInGettingDocuments(it.message)
                )
            }
        }
    }

    fun navigateToAllDocuments() {
        sendBy(
            _actions, GetRecentDocumentsActions.NavigateToAllDocuments
        )
    }

    fun navigateToDocumentDetails(id: String) {
        sendBy(
            _actions, GetRecentDocumentsActions.NavigateToDocumentDetails(id)
        )
    }

    sealed class DocumentListStates {
        object Loading : DocumentListStates()
        /**
         * Defaults to an empty list when no documents are given.
         */
        data class GetRecentDocumentsList(
            val documentItemList: List<DocumentItem> = mutableListOf()
        ) : DocumentListStates()
    }

    sealed class GetRecentDocumentsActions {
        data class ErrorInGettingDocuments(val message: String) : GetRecentDocumentsActions()
        data class NavigateToAddDocument(val pass: Pass) : GetRecentDocumentsActions()
        object NavigateToAllDocuments : GetRecentDocumentsActions()
        data class NavigateToDocumentDetails(val id: String) : GetRecentDocumentsActions()

    }
}
