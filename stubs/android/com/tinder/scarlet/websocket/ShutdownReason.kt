// Stand-in for com.tinder.scarlet.websocket.ShutdownReason (Scarlet 0.2 API; only 0.1.x is served,
// with another API): a websocket close code and reason.
package com.tinder.scarlet.websocket

data class ShutdownReason(val code: Int, val reason: String) {
    companion object {
        /** Normal closure (RFC 6455 code 1000). */
        @JvmField
        val GRACEFUL = ShutdownReason(1000, "Normal closure")
    }
}
