/*
 * Reads and writes WSAddKey.Key as a JSON object holding one string under key. For example
 * {"key":"abc","x":1} reads as Key(key = "abc"), because the unknown x and its value are skipped.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSAddKey_KeyJsonAdapter(moshi: Moshi) : JsonAdapter<WSAddKey.Key>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "key")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("WSAddKey.Key").append(')')
    }

    override fun fromJson(reader: JsonReader): WSAddKey.Key {
        var key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If key appears twice, the later value wins; a JSON null value throws
                // unexpectedNull.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key",
                    "key", reader)
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        // An object without key, such as {}, throws missingProperty here.
        return WSAddKey.Key(
            key = key ?: throw Util.missingProperty("key", "key", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WSAddKey.Key?) {
        // Writing null throws instead of emitting JSON null; nullSafe() changes that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.endObject()
    }
}
