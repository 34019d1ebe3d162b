/*
 * Reads and writes Headers as a JSON object that carries no data: fromJson consumes and discards
 * every member and always returns a new Headers(), and toJson always writes an empty object.
 */
package com.qualevik.glide.person.domain.passes.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HeadersJsonAdapter(moshi: Moshi) : JsonAdapter<Headers>() {
    /**
     * An empty options table makes selectName return -1 for every name, so each member takes the
     * skip branch; {"Accept":"x"} still yields a plain Headers().
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Headers").append(')')
    }

    override fun fromJson(reader: JsonReader): Headers {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Headers()
    }

    override fun toJson(writer: JsonWriter, value_: Headers?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
