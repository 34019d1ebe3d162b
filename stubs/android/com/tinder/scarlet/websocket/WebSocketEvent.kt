// Stand-in for com.tinder.scarlet.websocket.WebSocketEvent (Scarlet 0.2 API; only 0.1.x is served,
// with another API): what happens on the connection.
package com.tinder.scarlet.websocket

import com.tinder.scarlet.Message

sealed class WebSocketEvent {
    object OnConnectionOpened : WebSocketEvent()

    data class OnMessageReceived(val message: Message) : WebSocketEvent()

    /**
     * This stub lacks Scarlet's OnConnectionClosing event.
     */
    data class OnConnectionClosed(val shutdownReason: ShutdownReason) : WebSocketEvent()

    data class OnConnectionFailed(val throwable: Throwable) : WebSocketEvent()
}
