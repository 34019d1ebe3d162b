// Stand-in for com.tinder.scarlet.Message (Scarlet 0.2 API; only 0.1.x is served, with another
// API): one websocket frame's payload.
package com.tinder.scarlet

sealed class Message {
    data class Text(val value: String) : Message()

    class Bytes(val value: ByteArray) : Message()
}
