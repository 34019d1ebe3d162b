// Stand-in for com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory (Scarlet 0.2
// API; only 0.1.x is served, with another API): lets @Receive methods return RxJava 2 Flowables.
package com.tinder.scarlet.streamadapter.rxjava2

import com.tinder.scarlet.StreamAdapter
import io.reactivex.Flowable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class RxJava2StreamAdapterFactory : StreamAdapter.Factory {

    override fun create(type: Type): StreamAdapter<Any, Any>? {
        val rawType = if (type is ParameterizedType) type.rawType else type
        // Only Flowable is handled here; Scarlet's factory also adapts Observable.
        if (rawType != Flowable::class.java) return null
        return object : StreamAdapter<Any, Any> {
            override fun adapt(stream: Flowable<Any>): Any = stream
        }
    }
}
