// Stand-in for com.tinder.scarlet.Scarlet (Scarlet 0.2 API; only 0.1.x is served, with another
// API): a websocket client on OkHttp. create() gives a dynamic proxy of a service interface whose
// @Receive methods stream the connection's events or its decoded messages and whose @Send methods
// encode their argument and send it. The connection is shared by the service's streams: it follows
// the lifecycle (Started opens it, Stopped closes it) while at least one stream is subscribed, and
// is closed when the last one is disposed.
package com.tinder.scarlet

import android.util.Log
import com.tinder.scarlet.websocket.WebSocketEvent
import com.tinder.scarlet.websocket.okhttp.OkHttpWebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import okhttp3.WebSocket

class Scarlet(
    private val protocol: OkHttpWebSocket,
    private val configuration: Configuration
) {
    class Configuration(
        val lifecycle: Lifecycle,
        val streamAdapterFactories: List<StreamAdapter.Factory>,
        val messageAdapterFactories: List<MessageAdapter.Factory>,
        /** Logs every connection event and every send to logcat. */
        val debug: Boolean = false
    )

    private val lock = Any()
    private var webSocket: WebSocket? = null

    private val events: Flowable<WebSocketEvent> = Flowable.create<WebSocketEvent>({ emitter ->
        val serialEmitter = emitter.serialize()
        val lifecycleSubscription = configuration.lifecycle.states()
            .distinctUntilChanged()
            // Opening asks the request factory for its request, which may do blocking work.
            .observeOn(Schedulers.io())
            .subscribe { state ->
                when (state) {
                    LifecycleState.Started -> openConnection(serialEmitter)
                    LifecycleState.Stopped -> closeConnection()
                }
            }
        serialEmitter.setCancellable {
            lifecycleSubscription.dispose()
            closeConnection()
        }
    }, BackpressureStrategy.BUFFER).share()

    @Suppress("UNCHECKED_CAST")
    fun <T> create(service: Class<T>): T =
        Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { proxy, method, args ->
            when {
                method.declaringClass == Any::class.java -> when (method.name) {
                    "equals" -> proxy === args?.get(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> "Scarlet service ${service.name}"
                }
                method.isAnnotationPresent(Receive::class.java) -> receive(method)
                method.isAnnotationPresent(Send::class.java) -> {
                    // The proxy always returns null for a @Send method, and whether the frame was
                    // sent is only logged; Scarlet lets a @Send method return a Boolean telling
                    // whether the message was enqueued.
                    send(method, args!![0])
                    null
                }
                else -> throw IllegalStateException("$method has neither @Receive nor @Send")
            }
        } as T

    private fun receive(method: Method): Any {
        val returnType = method.genericReturnType
        val elementType = ((returnType as ParameterizedType).actualTypeArguments[0]).upperBound()
        val stream: Flowable<Any> = if (elementType == WebSocketEvent::class.java) {
            events.cast(Any::class.java)
        } else {
            val messageAdapter = messageAdapterFor(elementType, method.annotations)
            events.ofType(WebSocketEvent.OnMessageReceived::class.java).flatMapMaybe { event ->
                // A message that does not decode to this method's type is not part of its stream.
                try {
                    Maybe.just(messageAdapter.fromMessage(event.message)!!)
                } catch (e: Exception) {
                    Maybe.empty()
                }
            }
        }
        val streamAdapter = configuration.streamAdapterFactories.firstNotNullOfOrNull { it.create(returnType) }
            ?: throw IllegalStateException("No stream adapter for $returnType")
        return streamAdapter.adapt(stream)
    }

    private fun send(method: Method, data: Any) {
        val type = method.genericParameterTypes[0]
        @Suppress("UNCHECKED_CAST")
        val messageAdapter = messageAdapterFor(type, method.annotations) as MessageAdapter<Any>
        val message = messageAdapter.toMessage(data)
        val sent = synchronized(lock) { webSocket?.let { protocol.send(it, message) } ?: false }
        if (configuration.debug) Log.d(TAG, "send ${method.name} sent=$sent: $message")
    }

    private fun messageAdapterFor(type: Type, annotations: Array<Annotation>): MessageAdapter<*> =
        configuration.messageAdapterFactories.firstNotNullOfOrNull { it.create(type, annotations) }
            ?: throw IllegalStateException("No message adapter for $type")

    // Opening and closing run one at a time on the lifecycle's thread; the lock guards the field
    // for sends and events, and is not held while the request is made.
    private fun openConnection(emitter: FlowableEmitter<WebSocketEvent>) {
        if (synchronized(lock) { webSocket } != null) return
        val opened = try {
            protocol.open { socket, event -> onEvent(emitter, socket, event) }
        } catch (e: Exception) {
            onEvent(emitter, null, WebSocketEvent.OnConnectionFailed(e))
            return
        }
        synchronized(lock) { webSocket = opened }
        // The last stream may have been disposed while the connection was being opened.
        if (emitter.isCancelled) closeConnection()
    }

    private fun closeConnection() {
        val closing = synchronized(lock) { webSocket.also { webSocket = null } }
        closing?.let { protocol.close(it) }
    }

    private fun onEvent(emitter: FlowableEmitter<WebSocketEvent>, socket: WebSocket?, event: WebSocketEvent) {
        if (configuration.debug) Log.d(TAG, event.toString())
        // Scarlet retries a failed or closed connection after a backoff while the lifecycle stays
        // started; this stub never retries, and the connection stays down until the lifecycle goes
        // Stopped and then Started again.
        if (event is WebSocketEvent.OnConnectionClosed || event is WebSocketEvent.OnConnectionFailed) {
            // That connection is over: the next Started opens a new one.
            synchronized(lock) { if (webSocket === socket) webSocket = null }
        }
        emitter.onNext(event)
    }

    private fun Type.upperBound(): Type = if (this is WildcardType) upperBounds[0] else this

    private companion object {
        const val TAG = "Scarlet"
    }
}
