// Stand-in for com.tinder.scarlet.MessageAdapter (Scarlet 0.2 API; only 0.1.x is served, with
// another API): turns websocket messages into the objects a service's methods receive and send.
package com.tinder.scarlet

import java.lang.reflect.Type

interface MessageAdapter<T> {
    fun fromMessage(message: Message): T

    fun toMessage(data: T): Message

    interface Factory {
        /** An adapter for [type], or null when this factory does not handle it. */
        fun create(type: Type, annotations: Array<Annotation>): MessageAdapter<*>?
    }
}
