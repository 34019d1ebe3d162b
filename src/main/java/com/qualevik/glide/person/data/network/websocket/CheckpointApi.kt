/*
 * Declares a Scarlet WebSocket service for the checkpoint flow. The @Receive methods expose
 * connection lifecycle events and decoded incoming WSMessage values as Flowables, and each @Send
 * method serializes one outgoing object onto the socket.
 */
package com.qualevik.glide.person.data.network.websocket

import com.qualevik.glide.person.domain.checkpoint.WSAddKey
import com.qualevik.glide.person.domain.checkpoint.WSMessage
import com.qualevik.glide.person.domain.checkpoint.WSStartCheckpoint
import com.qualevik.glide.person.domain.checkpoint.model.CheckpointCredentials
import com.tinder.scarlet.websocket.WebSocketEvent
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send

import io.reactivex.Flowable

/**
 * This interface describes functions which will communicate with services
 */
interface CheckpointApi {
    /**
     * Emits the socket's lifecycle events, such as opened, message received, closing, closed and
     * failed.
     */
    @Receive
    fun observeWebSocketEvent(): Flowable<WebSocketEvent>

    @Receive
    fun observeMessage(): Flowable<WSMessage>

    @Send
    fun registerToServer(startCheckpoint: WSStartCheckpoint)

    @Send
    fun sendCredentials(credentials: CheckpointCredentials)

    @Send
    fun addNewKey(addKey: WSAddKey)
}
