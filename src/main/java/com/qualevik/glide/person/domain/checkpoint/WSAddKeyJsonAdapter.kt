/*
 * Reads and writes WSAddKey as a JSON object with a single addKey key, and passes the nested
 * object to the WSAddKey.Key adapter that Moshi supplies. fromJson skips any other key together
 * with its value, and builds the result only after the object is closed.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSAddKeyJsonAdapter(moshi: Moshi) : JsonAdapter<WSAddKey>() {
    private val options: JsonReader.Options = JsonReader.Options.of("addKey")

    private val keyAdapter: JsonAdapter<WSAddKey.Key> = moshi.adapter<WSAddKey.Key>(
        WSAddKey.Key::class.java, emptySet(), "addKey")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("WSAddKey").append(')')
    }

    override fun fromJson(reader: JsonReader): WSAddKey {
        var addKey: WSAddKey.Key? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for addKey fails here; an absent addKey fails after the loop
                // with missingProperty.
                0 -> addKey = keyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addKey",
                    "addKey", reader)
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        return WSAddKey(
            addKey = addKey ?: throw Util.missingProperty("addKey", "addKey", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WSAddKey?) {
        // Null is refused; wrap with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addKey")
        keyAdapter.toJson(writer, value.addKey)
        writer.endObject()
    }
}
