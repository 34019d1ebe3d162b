// Stand-in for com.tinder.scarlet.websocket.okhttp.OkHttpWebSocket (Scarlet 0.2 API; only 0.1.x is
// served, with another API): opens websockets with OkHttp, asking its request factory for a fresh
// request on every opening and for the close reason on every closing, and reports what happens as
// WebSocketEvents.
package com.tinder.scarlet.websocket.okhttp

import com.tinder.scarlet.Message
import com.tinder.scarlet.websocket.ShutdownReason
import com.tinder.scarlet.websocket.WebSocketEvent
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

class OkHttpWebSocket(
    private val okHttpClient: OkHttpClient,
    private val requestFactory: SimpleRequestFactory
) {

    class SimpleRequestFactory(
        private val createRequestCallable: () -> Request,
        private val createShutdownReasonCallable: () -> ShutdownReason
    ) {
        internal fun createRequest(): Request = createRequestCallable()

        internal fun createShutdownReason(): ShutdownReason = createShutdownReasonCallable()
    }

    internal fun open(onEvent: (WebSocket, WebSocketEvent) -> Unit): WebSocket =
        okHttpClient.newWebSocket(requestFactory.createRequest(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                onEvent(webSocket, WebSocketEvent.OnConnectionOpened)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                onEvent(webSocket, WebSocketEvent.OnMessageReceived(Message.Text(text)))
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                onEvent(webSocket, WebSocketEvent.OnMessageReceived(Message.Bytes(bytes.toByteArray())))
            }

            // Scarlet reports this as OnConnectionClosing; here nothing is emitted until onClosed.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // The peer is closing: answer its close frame so the connection ends.
                webSocket.close(code, reason)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                onEvent(webSocket, WebSocketEvent.OnConnectionClosed(ShutdownReason(code, reason)))
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                onEvent(webSocket, WebSocketEvent.OnConnectionFailed(t))
            }
        })

    internal fun close(webSocket: WebSocket) {
        val shutdownReason = requestFactory.createShutdownReason()
        webSocket.close(shutdownReason.code, shutdownReason.reason)
    }

    internal fun send(webSocket: WebSocket, message: Message): Boolean = when (message) {
        is Message.Text -> webSocket.send(message.value)
        is Message.Bytes -> webSocket.send(message.value.toByteString())
    }
}
