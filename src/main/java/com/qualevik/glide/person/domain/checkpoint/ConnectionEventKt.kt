/*
 * Converts Scarlet WebSocket events into ConnectionEvent callbacks. Open, close and failure are
 * reported directly. Received messages go to checkIfSessionInfo, which looks for a sessionInfo
 * field in text frames. The Boolean result is true only when an OnSessionInfo event was emitted.
 * Any other event type calls nothing and returns false.
 */
@file:JvmName("ConnectionEventKt")

package com.qualevik.glide.person.domain.checkpoint

import com.squareup.moshi.Moshi
import com.tinder.scarlet.Message
import com.tinder.scarlet.websocket.WebSocketEvent
import org.json.JSONObject
import timber.log.Timber

fun WebSocketEvent.parseEvent(
    checkPointKey: String?,
    block: (ConnectionEvent) -> Unit
): Boolean {
    // The event is logged only when a Timber tree is planted, and the string template is not built
    // when none is.
    Timber.takeIf { it.treeCount > 0 }?.d("parseWebSocketEvent: $this")
    return when (this) {
        is WebSocketEvent.OnConnectionOpened -> {
            block.invoke(ConnectionEvent.OnOpened(checkPointKey))
            false
        }
        is WebSocketEvent.OnMessageReceived -> {
            checkIfSessionInfo(this, block)
        }
        is WebSocketEvent.OnConnectionClosed -> {
            block.invoke(ConnectionEvent.OnClosed(shutdownReason))
            false
        }
        is WebSocketEvent.OnConnectionFailed -> {
            block.invoke(ConnectionEvent.OnFailed(throwable))
            false
        }
        else -> false
    }
}

private fun checkIfSessionInfo(
    onMessageReceived: WebSocketEvent.OnMessageReceived,
    block: (ConnectionEvent) -> Unit
): Boolean {
    // Binary messages are never inspected, so they always yield false.
    if (onMessageReceived.message is Message.Text) {
        val json = (onMessageReceived.message as Message.Text).value
        try {
            // This throws if the text is not a JSON object or has no sessionInfo key, and the
            // catch turns that into false.
            val res = JSONObject(json).get("sessionInfo").toString()
            val moshi = Moshi.Builder().build()
            // If fromJson returns null, block is not called and control falls through to return
            // false.
            WSSessionInfoJsonAdapter(moshi)
                .fromJson(res)
                ?.let {
                    block.invoke(
                        ConnectionEvent.OnSessionInfo(sessionInfo = it)
                    )
                    return true
                }
        } catch (e: Exception) {
            // ignore
        }
    }
    return false
}
