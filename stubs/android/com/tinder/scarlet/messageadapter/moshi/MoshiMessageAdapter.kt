// Stand-in for com.tinder.scarlet.messageadapter.moshi.MoshiMessageAdapter (Scarlet 0.2 API; only
// 0.1.x is served, with another API): JSON text messages read and written with Moshi (the
// generated *JsonAdapter of each @JsonClass model).
package com.tinder.scarlet.messageadapter.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.tinder.scarlet.Message
import com.tinder.scarlet.MessageAdapter
import java.lang.reflect.Type

class MoshiMessageAdapter<T> private constructor(
    private val jsonAdapter: JsonAdapter<T>
) : MessageAdapter<T> {

    override fun fromMessage(message: Message): T {
        val json = when (message) {
            is Message.Text -> message.value
            is Message.Bytes -> String(message.value, Charsets.UTF_8)
        }
        return jsonAdapter.fromJson(json) ?: throw JsonDataException("null message: $json")
    }

    override fun toMessage(data: T): Message = Message.Text(jsonAdapter.toJson(data))

    class Factory : MessageAdapter.Factory {
        // Scarlet's Factory takes a Moshi instance and options; this one always builds a plain
        // Moshi with no adapters added.
        private val moshi = Moshi.Builder().build()

        override fun create(type: Type, annotations: Array<Annotation>): MessageAdapter<*> =
            MoshiMessageAdapter(moshi.adapter<Any>(type))
    }
}
