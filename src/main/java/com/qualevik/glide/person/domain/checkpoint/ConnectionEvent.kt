/*
 * Closed set of connection states that parseEvent hands to its callback, with session info coming
 * from parsed message text.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.tinder.scarlet.websocket.ShutdownReason

sealed class ConnectionEvent {
    /**
     * Carries the key passed to parseEvent unchanged, so it may be null.
     */
    data class OnOpened(val checkPointKey: String?) : ConnectionEvent()
    data class OnSessionInfo(val sessionInfo: WSSessionInfo) : ConnectionEvent()
    data class OnClosed(val shutdownReason: ShutdownReason) : ConnectionEvent()
    data class OnFailed(val throwable: Throwable) : ConnectionEvent()
}
