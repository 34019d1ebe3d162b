/*
 * Manages a Scarlet WebSocket over OkHttp to the checkpoint endpoint. connect builds a fresh
 * service, subscribes to its messages and connection events, then starts the lifecycle on a
 * background thread. sendCredentials and addKey send a request and register one pending
 * error/success callback pair. The next incoming message carrying an error or response goes to
 * that pair, which is then cleared; other messages go to the observer set through observeMessages.
 * clear resets the callbacks, the session flag and the subscriptions, either on disconnect or when
 * the connection closes.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.qualevik.glide.person.data.network.BaseUrlProvider
import com.qualevik.glide.person.data.network.connection.InternetConnectivityManager
import com.qualevik.glide.person.data.network.websocket.CheckpointApi
import com.qualevik.glide.person.domain.checkpoint.model.CheckpointCredentials
import com.qualevik.glide.person.domain.config.usecase.GetBearerTokenUseCase
import com.qualevik.glide.person.utils.BuildInfo
import com.lantaren.lib.core.domain.IDisposable
import com.lantaren.lib.core.utils.result.SealedResult
import com.tinder.scarlet.LifecycleState
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import com.tinder.scarlet.messageadapter.moshi.MoshiMessageAdapter
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.tinder.scarlet.websocket.ShutdownReason
import com.tinder.scarlet.websocket.WebSocketEvent
import com.tinder.scarlet.websocket.okhttp.OkHttpWebSocket
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.URLDecoder
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

class CheckpointWebSocketClient @Inject constructor(
    private val getBearerTokenUseCase: GetBearerTokenUseCase,
    private val baseUrl: BaseUrlProvider.BaseUrl,
    private val checkpointKeyProvider: CheckpointKeyProvider,
    private val connectionManager: InternetConnectivityManager
) : IDisposable {

    /**
     * Reassigned on every connect. Calling sendCredentials or addKey before the first connect
     * throws because this lateinit property is still uninitialized.
     */
    private lateinit var checkpointApi: CheckpointApi
    /**
     * Receives every message that no pending callback consumes. clear sets it to null, so it must
     * be registered again after a disconnect or close.
     */
    private var eventObserver: ((WSMessage) -> Unit)? = null

    /**
     * Together with pendingSuccess, holds the callbacks of the latest request only; they are read
     * and written under lock.
     */
    @Volatile
    private var pendingError: ((WSError) -> Unit)? = null

    @Volatile
    private var pendingSuccess: ((WSResponse) -> Unit)? = null

    /**
     * Becomes true once parseEvent reports that it fired an event. After that, received messages
     * no longer reach parseEvent.
     */
    @Volatile
    private var sesionInfoRecived = false

    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val lock = Any()

    /**
     * Starts as the provider's key and is replaced by the URL-decoded key each time a socket URL
     * is built.
     */
    var checkpointKey: String = checkpointKeyProvider.key
        private set

    private var lifecycleRegistry: LifecycleRegistry = LifecycleRegistry()
    private val okHttpClient: OkHttpClient =
        OkHttpClient.Builder()
            .addNetworkInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            })
            .build()

    /**
     * The request lambda runs when a request is created, not when getProtocol runs. The URL and
     * the cookie token are therefore evaluated at that later time.
     */
    private fun getProtocol(checkpointKey: String?, connectionMode: ConnectionMode): OkHttpWebSocket {
        return OkHttpWebSocket(
            okHttpClient,
            OkHttpWebSocket.SimpleRequestFactory({
                Request.Builder().url(getSocketUrl(connectionMode.isActive, checkpointKey))
                    .addHeader("Cookie", "X-AccessToken=${getToken()}; path=/")
                    .build()
            }, { ShutdownReason.GRACEFUL })
        )
    }

    // Stores the decoded key, but returns the key as passed for use in the URL
    private fun resolveKey(key: String?): String =
        (key ?: checkpointKeyProvider.key).also { passedKey ->
            checkpointKey = URLDecoder.decode(passedKey, "UTF8")
        }

    /**
     * Example: with key "a%20b" and DISPLAY, the URL ends
     * "persons?checkpointKey=a%20b&active=true", while checkpointKey becomes "a b".
     */
    private fun getSocketUrl(isActive: Boolean, key: String?): String =
        baseUrl.toWebSoketUrl() + "persons?checkpointKey=${resolveKey(key)}&active=$isActive"

    /**
     * When the network is available, the use case result is returned directly, or an empty string
     * on failure. Offline, a fixed placeholder token is sent instead.
     */
    private fun getToken(): String {
        var token =
            if (connectionManager.isNetworkAvailable()) {
                val result = getBearerTokenUseCase.executeSync(Unit)
                return if (result is SealedResult.OnSuccess<String>) {
                    result.data
                } else {
                    if (Timber.treeCount > 0) Timber.e("Token is not valid")
                    if (BuildInfo().isDevFlavor() && Timber.treeCount > 0) Timber.d("Check if VPN is on!")
                    ""
                }
            } else {
                "OfflineToken"
            }
        return token
    }

    /**
     * The shared lifecycleRegistry is what connect and disconnect drive to open and close the
     * socket.
     */
    private fun getConfiguration(): Scarlet.Configuration = Scarlet.Configuration(
        lifecycle = lifecycleRegistry,
        streamAdapterFactories = listOf(
            RxJava2StreamAdapterFactory()
        ),
        messageAdapterFactories = listOf(
            MoshiMessageAdapter.Factory()
        ),
        debug = true
    )

    fun connect(mode: ConnectionMode, event: (ConnectionEvent) -> Unit) {
        // A null key makes resolveKey fall back to the provider's key.
        connect(null, mode, event)
    }

    fun connect(checkpointKey: String?, mode: ConnectionMode, event: (ConnectionEvent) -> Unit) {
        try {
            if (Timber.treeCount > 0) Timber.d("connect")
            // Reset so that the first session message of the new connection is parsed again.
            sesionInfoRecived = false
            checkpointApi = Scarlet(getProtocol(checkpointKey, mode), getConfiguration()).create(CheckpointApi::class.java)
            observeMessages()
            // Subscriptions are set up before Started is emitted, so the first messages and events
            // are not missed.
            Single.fromCallable { lifecycleRegistry.onNext(LifecycleState.Started) }
                .subscribeOn(Schedulers.newThread()).subscribe()
            observeConnectionEvent(event = event)
        } catch (e: IllegalStateException) {
            // Reported as a close with code -1 rather than rethrown.
            event(ConnectionEvent.OnClosed(ShutdownReason(-1, "Token is not valid")))
        }
    }

    private fun observeMessages() {
        checkpointApi.observeMessage().subscribeDispose {
            if (Timber.treeCount > 0) Timber.d("observeMessages: $it")
            // With a pending error callback, the error is delivered there and the pending pair is
            // dropped. Otherwise it is forwarded to the observer unless its code is 200; for
            // example, an error with code 200 and no pending callback is discarded.
            if (it.error != null) {
                getPendingError()?.let { error ->
                    error(it.error!!)
                    clearPending()

                } ?: run { if (!arrayOf(200).contains(it.error!!.code)) eventObserver?.invoke(it) }
            } else if (it.response != null) {
                // A response is likewise delivered to the pending success callback first, and only
                // falls through to the observer when none is set.
                getPendingSuccess()?.let { success ->
                    success(it.response!!)
                    clearPending()
                } ?: eventObserver?.invoke(it)
            } else {
                eventObserver?.invoke(it)
            }
        }
    }

    private fun observeConnectionEvent(event: (ConnectionEvent) -> Unit) {
        checkpointApi.observeWebSocketEvent()
            // Once the session info has arrived, received messages are no longer parsed here
            .filter { if (it is WebSocketEvent.OnMessageReceived) !sesionInfoRecived else true }
            .subscribeDispose {
                val isEventTrigged = it.parseEvent(checkpointKey, event)
                if (isEventTrigged) sesionInfoRecived = true
                // A closed connection resets all session state, including disposal of these
                // subscriptions.
                if (it is WebSocketEvent.OnConnectionClosed) {
                    if (Timber.treeCount > 0) Timber.d("Clear on Connection closed")
                    clear()
                }
            }
    }

    private fun setPending(error: ((WSError) -> Unit)?, success: ((WSResponse) -> Unit)?) {
        synchronized(lock) {
            this.pendingError = error
            this.pendingSuccess = success
        }
    }

    private fun clearPending() {
        synchronized(lock) {
            this.pendingError = null
            this.pendingSuccess = null
        }
    }

    fun sendCredentials(
        credentials: List<String>,
        error: ((WSError) -> Unit)? = null,
        success: (WSResponse) -> Unit
    ) {
        // Only one request can be pending at a time; a new call replaces the callbacks of any
        // earlier unanswered request.
        checkpointApi.sendCredentials(CheckpointCredentials(credentials))
        setPending(error, success)
    }

    private fun getPendingError(): ((WSError) -> Unit)? = synchronized(lock) {
        pendingError
    }

    private fun getPendingSuccess(): ((WSResponse) -> Unit)? = synchronized(lock) {
        pendingSuccess
    }

    fun addKey(
        key: String,
        error: ((WSError) -> Unit)? = null,
        success: (WSResponse) -> Unit
    ) {
        // Follows the same pending-callback routing as sendCredentials.
        checkpointApi.addNewKey(WSAddKey(WSAddKey.Key(key)))
        setPending(error, success)
    }

    fun observeMessages(event: (WSMessage) -> Unit) {
        eventObserver = event
    }

    /**
     * Emits Stopped on a new thread. With immediate false, the state is kept until the close event
     * triggers clear through observeConnectionEvent.
     */
    fun disconnect(immediate: Boolean = true) {
        if (Timber.treeCount > 0) Timber.d("disconnect ->start")
        Single.fromCallable { lifecycleRegistry.onNext(LifecycleState.Stopped) }
            .subscribeOn(Schedulers.newThread()).subscribe()
        if (immediate) {
            clear()
        }
        if (Timber.treeCount > 0) Timber.d("disconnect ->end")
    }

    /**
     * Leaves lifecycleRegistry and checkpointKey untouched; only per-session callbacks, flags and
     * subscriptions are reset.
     */
    private fun clear() {
        if (Timber.treeCount > 0) Timber.d("clear->start")
        compositeDisposable.clear()
        eventObserver = null
        sesionInfoRecived = false
        clearPending()
        if (Timber.treeCount > 0) Timber.d("clear->end")
    }

    /**
     * isActive becomes the URL's active parameter: SCAN sends false, DISPLAY sends true.
     */
    enum class ConnectionMode(val isActive: Boolean) {
        SCAN(false),
        DISPLAY(true)
    }
}
