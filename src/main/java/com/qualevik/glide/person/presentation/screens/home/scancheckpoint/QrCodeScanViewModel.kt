/*
 * Runs one checkpoint authorisation over a WebSocket and reports its progress to the screen as
 * ScanCheckpointState through LiveData. tryToAuthorise first registers a message handler, then
 * connects with the scanned key. When the server sends session info, the view model stores the
 * service id, looks up the valid JWTs for that service and sends them as credentials. Later server
 * messages end the flow as ClearPass or Error, and the socket is closed. The client is
 * disconnected again when the view model is cleared.
 */
package com.qualevik.glide.person.presentation.screens.home.scancheckpoint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.qualevik.glide.person.data.network.BaseUrlProvider
import com.qualevik.glide.person.data.network.connection.InternetConnectivityManager
import com.qualevik.glide.person.domain.checkpoint.CheckpointKeyProviderImpl
import com.qualevik.glide.person.domain.checkpoint.CheckpointWebSocketClient
import com.qualevik.glide.person.domain.checkpoint.ConnectionEvent
import com.qualevik.glide.person.domain.checkpoint.GetValidJwtsByPassUseCase
import com.qualevik.glide.person.domain.checkpoint.WSSessionInfo
import com.qualevik.glide.person.domain.config.usecase.GetBearerTokenUseCase
import com.qualevik.glide.person.utils.GlideError
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.presentation.viewmodel.toImmutable
import com.lantaren.lib.core.utils.result.SealedResult
import javax.inject.Inject
import timber.log.Timber

class QrCodeScanViewModel @Inject constructor(
    getBearerTokenUseCase: GetBearerTokenUseCase,
    private val getValidJwtsByPassUseCase: GetValidJwtsByPassUseCase,
    baseUrlProvider: BaseUrlProvider,
    connectionManager: InternetConnectivityManager

) : CoreViewModel() {

    /**
     * postValue keeps only the latest pending value, so this Loading can be replaced by Initilised
     * from init before any observer sees it.
     */
    private val _uiState: MutableLiveData<ScanCheckpointState> =
        MutableLiveData<ScanCheckpointState>().apply {
            this.postValue(ScanCheckpointState.Loading)
        }
    val uiState: LiveData<ScanCheckpointState> = _uiState.toImmutable()

    private var checkpointWebSocketClient: CheckpointWebSocketClient

    /**
     * Set from the session info in sendJwts and reused to tag the final ClearPass or Error state,
     * so a result message can be matched to its service.
     */
    private var serviceId: String? = null

    init {
        _uiState.postValue(ScanCheckpointState.Initilised)

        checkpointWebSocketClient = CheckpointWebSocketClient(
            getBearerTokenUseCase,
            baseUrlProvider.getHost(),
            CheckpointKeyProviderImpl(),
            connectionManager
        )
    }

    private fun observeMessages() {
        checkpointWebSocketClient.observeMessages(
            { message ->
                Timber.takeIf { it.forest().isNotEmpty() }?.d("observeMessages $message")

                // An error from the server is checked before the completion: it posts the error
                // mapped from its code and closes the socket. The complete block is evaluated only
                // when error is null.
                message.error?.run {
                    _uiState.postValue(ScanCheckpointState.Error(serviceId, GlideError.fromCode(this.code)))
                    checkpointWebSocketClient.disconnect()
                } ?: message.complete?.let {
                    // Any result other than "SUCCESS" or "FAIL", null included, is treated as a
                    // timeout.
                    if (it.result == "SUCCESS") {
                        // Assumes sendJwts has already set serviceId; a completion that arrives
                        // before session info would throw here.
                        _uiState.postValue(ScanCheckpointState.ClearPass(serviceId!!))
                    } else if (it.result == "FAIL") {
                        _uiState.postValue(ScanCheckpointState.Error(serviceId, GlideError.TransactionFail))
                    } else {
                        _uiState.postValue(ScanCheckpointState.Error(serviceId, GlideError.TransactionTimeout))
                    }
                    checkpointWebSocketClient.disconnect()
                }
            }
        )
    }

    fun tryToAuthorise(checkPointKey: String) {
        _uiState.postValue(ScanCheckpointState.Loading)
        // The handler is registered before connect, so messages that arrive right after the socket
        // opens are not lost.
        observeMessages()
        checkpointWebSocketClient.connect(checkPointKey, CheckpointWebSocketClient.ConnectionMode.SCAN,
            { event ->
                when (event) {
                    is ConnectionEvent.OnOpened -> {
                        Timber.takeIf { it.forest().isNotEmpty() }?.d("Connection opened")
                    }
                    is ConnectionEvent.OnSessionInfo -> sendJwts(event.sessionInfo)
                    is ConnectionEvent.OnClosed -> {}
                    is ConnectionEvent.OnFailed -> {
                        checkpointWebSocketClient.disconnect()
                        // The error carries a null serviceId because it is not known yet when the
                        // connection fails.
                        _uiState.postValue(ScanCheckpointState.Error(null, GlideError.WSConnectionClosed))
                    }
                }
            }
        )
    }

    private fun sendJwts(sesionInfo: WSSessionInfo) {
        Timber.takeIf { it.forest().isNotEmpty() }?.d("sendJwts: $sesionInfo")

        serviceId = sesionInfo.serviceDetails.id
        getValidJwtsByPassUseCase.executeBy(serviceId!!) {
            if (it is SealedResult.OnSuccess) {
                passJwts(it.data)
            } else if (it is SealedResult.OnError) {
                Timber.takeIf { timber -> timber.forest().isNotEmpty() }?.d(it.error.toString())
                // When the JWT lookup fails, an empty list is still sent, so the server always
                // gets a credentials reply and can finish the transaction.
                passJwts(emptyList())
            }
        }
    }

    private fun passJwts(jwts: List<String>) {
        checkpointWebSocketClient.sendCredentials(jwts) {
            Timber.takeIf { timber -> timber.forest().isNotEmpty() }?.d("sendJwts: $it")
        }
    }

    override fun onCleared() {
        // Closes the socket when the screen's scope ends, so no callback posts state after
        // clearing.
        checkpointWebSocketClient.disconnect()
        super.onCleared()
    }
}
