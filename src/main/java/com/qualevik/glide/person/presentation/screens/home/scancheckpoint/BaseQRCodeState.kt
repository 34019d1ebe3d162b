/*
 * Drives the QR code a checkpoint screen shows for a pass. generateQrCode opens a display-mode
 * WebSocket. The checkpoint key from OnOpened is published as Status.Generated. When session info
 * arrives, credentials are sent through the subclass's sendCredentials. Server messages become
 * either Status updates on LiveData or one-off Actions. The isOpened flag blocks a second connect
 * until closeQrCode or OnClosed clears it. passId must be assigned before a SUCCESS completion
 * arrives, or the lateinit read throws.
 */
package com.qualevik.glide.person.presentation.screens.home.scancheckpoint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.qualevik.glide.person.data.network.BaseUrlProvider
import com.qualevik.glide.person.data.network.connection.InternetConnectivityManager
import com.qualevik.glide.person.domain.checkpoint.CheckpointKeyProvider
import com.qualevik.glide.person.domain.checkpoint.CheckpointWebSocketClient
import com.qualevik.glide.person.domain.checkpoint.ConnectionEvent
import com.qualevik.glide.person.domain.checkpoint.WSMessage
import com.qualevik.glide.person.domain.config.usecase.GetBearerTokenUseCase
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import com.qualevik.glide.person.utils.GlideError
import com.lantaren.lib.core.presentation.BaseActions
import com.lantaren.lib.core.presentation.viewmodel.toImmutable
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

abstract class BaseQRCodeState(
    private val getBearerTokenUseCase: GetBearerTokenUseCase,
    private val baseUrlProvider: BaseUrlProvider,
    private val checkpointKeyProvider: CheckpointKeyProvider,
    connectionManager: InternetConnectivityManager
) : BaseState() {

    /**
     * Built lazily on first access, so getHost() is read once, at that moment, and the same client
     * serves every later connect and reconnect.
     */
    private val webSocketClient: CheckpointWebSocketClient by lazy {
        CheckpointWebSocketClient(
            getBearerTokenUseCase,
            baseUrlProvider.getHost(),
            checkpointKeyProvider,
            connectionManager
        )
    }

    /**
     * Set true in connect, reset by closeQrCode and OnClosed; while true, generateQrCode does
     * nothing.
     */
    @Volatile
    private var isOpened = AtomicBoolean(false)
    /**
     * Starts as Hide. Every update uses postValue, so WebSocket and Timer threads can write it;
     * value only reflects posts already delivered.
     */
    protected val _status = MutableLiveData<Status>(Status.Hide)
    val status: LiveData<Status> = _status.toImmutable()
    val action = BaseActions<Actions>()
    lateinit var passId: String
    /**
     * When true, a failed or closed connection still shows the client's checkpointKey as Generated
     * instead of Loading or NotGenerated.
     */
    var isSimpleScanMode = false

    fun updateStatus(status: Status) {
        _status.postValue(status)
    }

    fun generateQrCode() {
        if (isOpened.get()) {
            return
        }
        // Unavailable is only set by updateOnPassStatus for a pass that is neither Valid nor
        // ExpiringSoon; in that case an error action is emitted rather than connecting.
        if (_status.value != Status.Unavailable) {
            _status.postValue(Status.Loading)
            connect()
        } else {
            action.postAction(Actions.ShowQrCodeError)
        }
    }

    fun closeQrCode() {
        isOpened.set(false)
        webSocketClient.disconnect()
        _status.postValue(Status.NotGenerated)
    }

    private fun connect() {
        isOpened.set(true)
        // Registered before connect so messages arriving right after the socket opens reach
        // parseMessage.
        webSocketClient.observeMessages {
            parseMessage(it)
        }
        webSocketClient.connect(CheckpointWebSocketClient.ConnectionMode.DISPLAY) { event: ConnectionEvent ->
            when (event) {
                is ConnectionEvent.OnOpened -> {
                    // Throws if the opened event carries no key.
                    _status.postValue(Status.Generated(event.checkPointKey!!))
                }
                is ConnectionEvent.OnSessionInfo -> {
                    // The subclass chooses which JWTs to pass; passJwts forwards them over the
                    // same socket.
                    sendCredentials(::passJwts)
                }
                is ConnectionEvent.OnClosed -> {
                    Timber.d("OnClosed")
                    // Clearing the flag lets a later generateQrCode open a new connection.
                    isOpened.set(false)
                    onClosedStatus()
                }
                is ConnectionEvent.OnFailed -> {
                    onFailedStatus()
                }
            }
        }
    }

    /**
     * closeQrCode posts NotGenerated and connect posts nothing itself, so NotGenerated stays until
     * OnOpened posts Generated.
     */
    fun reconnect() {
        closeQrCode()
        connect()
    }

    open fun onFailedStatus() {
        if (isSimpleScanMode) {
            setOfflineGenerated()
        } else {
            _status.postValue(Status.Loading)
        }
    }

    private fun setOfflineGenerated() {
        _status.postValue(Status.Generated(webSocketClient.checkpointKey))
    }

    open fun onClosedStatus() {
        if (isSimpleScanMode) {
            setOfflineGenerated()
        } else {
            _status.postValue(Status.NotGenerated)
        }
    }

    private fun passJwts(jwts: List<String>) {
        webSocketClient.sendCredentials(jwts) {
            Timber.d("sendJwts: $it")
        }
    }

    abstract fun sendCredentials(sendJwtBlock: (List<String>) -> Unit)

    private fun parseMessage(it: WSMessage) {
        if (it.error != null) {
            // A pending error restarts the connection; any other code is reported and the socket
            // is disconnected.
            if (it.error!!.code == GlideError.WSPendingError.code) {
                reconnect()
            } else {
                action.postAction(Actions.Error(GlideError.fromCode(it.error!!.code)))
                webSocketClient.disconnect()
            }
        } else if (it.complete != null) {
            // "SUCCESS" clears the pass and resets the code, "FAIL" reports TransactionFail, and
            // any other result is treated as TransactionTimeout.
            if (it.complete!!.result == "SUCCESS") {
                action.postAction(Actions.ClearPass(passId))
                // Reset the QR code shortly after a successful transaction
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        _status.postValue(Status.NotGenerated)
                    }
                }, 500)
            } else if (it.complete!!.result == "FAIL") {
                action.postAction(Actions.Error(GlideError.TransactionFail))
            } else {
                action.postAction(Actions.Error(GlideError.TransactionTimeout))
            }
        } else if (it.progress != null) {
            // Any status other than Generated hides the QR image through the binding adapter.
            _status.postValue(Status.InProgress)
        }
    }

    override fun onCleared() {
        super.onCleared()
        webSocketClient.disconnect()
    }

    sealed class Actions {
        object ShowQrCodeError : Actions()
        data class ClearPass(val passId: String) : Actions()
        data class Error(val glideError: GlideError) : Actions()
    }

    sealed class Status {
        object Hide : Status()
        object Unavailable : Status()
        object NotGenerated : Status()
        object Loading : Status()
        object InProgress : Status()
        data class Generated(val key: String) : Status()
    }

    /**
     * For example, show=true with ExpiringSoon gives NotGenerated, show=true with any other
     * non-Valid status gives Unavailable, and show=false gives Hide regardless of status.
     */
    fun updateOnPassStatus(validationStatus: ValidationStatus, show: Boolean) {
        if (show) {
            if (validationStatus is ValidationStatus.Valid || validationStatus is ValidationStatus.ExpiringSoon) {
                _status.postValue(Status.NotGenerated)
            } else {
                _status.postValue(Status.Unavailable)
            }
        } else {
            _status.postValue(Status.Hide)
        }
    }
}
