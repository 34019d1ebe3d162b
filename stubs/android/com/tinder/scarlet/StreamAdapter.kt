// Stand-in for com.tinder.scarlet.StreamAdapter (Scarlet 0.2 API; only 0.1.x is served, with
// another API): turns a connection's stream into the type a @Receive method returns.
package com.tinder.scarlet

import io.reactivex.Flowable
import java.lang.reflect.Type

interface StreamAdapter<T, R> {
    fun adapt(stream: Flowable<T>): R

    interface Factory {
        /** An adapter to the return type [type], or null when this factory does not handle it. */
        fun create(type: Type): StreamAdapter<Any, Any>?
    }
}
