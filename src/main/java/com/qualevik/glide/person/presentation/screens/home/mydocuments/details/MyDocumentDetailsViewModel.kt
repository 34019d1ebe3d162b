/*
 * Backs a document details screen: it loads a document by id into a state flow and deletes
 * documents, reporting outcomes as one-shot actions. A successful load becomes Success or
 * SuccessLLC, chosen by the runtime type of the returned data. Load and delete failures are sent
 * as MyDocumentError actions. Deletion outcomes are also posted to deleteDocumentLiveData for
 * screens that observe LiveData rather than actions.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.details

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.qualevik.glide.person.domain.mydocuments.model.DocumentItem
import com.qualevik.glide.person.domain.mydocuments.usercases.DeleteMyDocumentUseCase
import com.qualevik.glide.person.domain.mydocuments.usercases.GetDocumentWithAssociateCredentialsUseCaseFlow
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details.DocumentResult
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details.FullDocumentCredentials
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details.LongLivedCredentialDocumentItem
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class MyDocumentDetailsViewModel @Inject constructor(
    private val deleteMyDocumentUseCase: DeleteMyDocumentUseCase,
    private val getDocumentWithAssociateCredentialsUseCaseFlow: GetDocumentWithAssociateCredentialsUseCaseFlow,
) : CoreViewModel(), LifecycleObserver {

    var vaccineView: MutableLiveData<DocumentItem> = MutableLiveData()

    /**
     * The delete flow of the view-based details screen, which observes this instead of actions.
     */
    val deleteDocumentLiveData = MutableLiveData<DeleteMyDocument>()

    /**
     * Starts as Loading and changes only on a successful load; a failed load leaves it at Loading
     * and reports through actions instead.
     */
    private val _getDocumentState = MutableStateFlow<DocumentDetailsState>(DocumentDetailsState.Loading)
    val getDocumentState: StateFlow<DocumentDetailsState> = _getDocumentState.asStateFlow()

    /**
     * A default Channel has rendezvous capacity, and receiveAsFlow hands each action to just one
     * collector. So actions are one-shot events, unlike getDocumentState, which keeps its latest
     * value.
     */
    private val _actions = Channel<Actions>()
    val actions: Flow<Actions> = _actions.receiveAsFlow()

    sealed class DocumentDetailsState {
        object Loading: DocumentDetailsState()

        data class Success(val fullDocumentCredentials: FullDocumentCredentials): DocumentDetailsState()

        // Holds the long-lived credential variant of a loaded document result.
        data class SuccessLLC(val longLivedCredentialDocumentItem: LongLivedCredentialDocumentItem): DocumentDetailsState()
    }

    fun getDocument(id: String) {
        try {
            executeBy(getDocumentWithAssociateCredentialsUseCaseFlow, id) { it: SealedResult<DocumentResult, ResultError> ->
                if (it is SealedResult.OnError) {
                    sendBy(_actions, MyDocumentError.ErrorGettingDocument)
                } else if (it is SealedResult.OnSuccess) {
                    // The type check picks the state: FullDocumentCredentials goes to Success, and
                    // any other data is cast to LongLivedCredentialDocumentItem for SuccessLLC.
                    if (it.data is FullDocumentCredentials) {
                        _getDocumentState.value = DocumentDetailsState.Success(it.data as FullDocumentCredentials)
                    } else {
                        _getDocumentState.value = DocumentDetailsState.SuccessLLC(it.data as LongLivedCredentialDocumentItem)
                    }
                }
            }
        } catch (e: Exception) {
            sendBy(_actions, MyDocumentError.ErrorGettingDocument)
        }
    }

    fun deleteDocument(id: String) {
        executeBy(deleteMyDocumentUseCase, id) { it: SealedResult<Unit, ResultError> ->
            if (it is SealedResult.OnError) {
                sendBy(_actions, MyDocumentError.ErrorDeletingDocument)
                // postValue rather than setValue lets the update be made off the main thread;
                // observers of deleteDocumentLiveData get the same outcome that action collectors
                // receive.
                deleteDocumentLiveData.postValue(DeleteMyDocument.DeleteFailed)
            } else if (it is SealedResult.OnSuccess) {
                sendBy(_actions, Actions.DocumentDeleted)
                deleteDocumentLiveData.postValue(DeleteMyDocument.DeleteSuccessful)
            }
        }
    }

    fun navigateToFullScreenView(image: String) {
        sendBy(_actions, Actions.NavigateToFullScreenView(image))
    }

    sealed class DeleteMyDocument {
        object DeleteRequested : DeleteMyDocument()
        object DeleteSuccessful : DeleteMyDocument()
        object DeleteFailed : DeleteMyDocument()
    }

    sealed class Actions {
        object DocumentDeleted : Actions()
        data class NavigateToFullScreenView(val image: String) : Actions()
    }

    /**
     * Extends Actions so errors reach collectors through the same channel as navigation and
     * deletion events.
     */
    sealed class MyDocumentError : Actions() {
        object ErrorGettingDocument : MyDocumentError()

        object ErrorDeletingDocument : MyDocumentError()
    }

}
