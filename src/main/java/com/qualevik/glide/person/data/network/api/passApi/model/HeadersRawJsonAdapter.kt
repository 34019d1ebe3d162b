/*
 * Reads and writes HeadersRaw, which has no properties. fromJson accepts any JSON object, skips
 * every key it contains, and returns a fresh instance. toJson always writes an empty object.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HeadersRawJsonAdapter(moshi: Moshi) : JsonAdapter<HeadersRaw>() {
    /**
     * The empty options table makes selectName return -1 for every key, so each pair is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    /**
     * The capacity 32 is the length of "GeneratedJsonAdapter(" (21) plus "HeadersRaw" (10) plus
     * ")" (1).
     */
    public override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("HeadersRaw").append(')') }

    public override fun fromJson(reader: JsonReader): HeadersRaw {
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
        // A new instance is returned each call because the class carries no state to fill.
        return HeadersRaw()
    }

    public override fun toJson(writer: JsonWriter, value_: HeadersRaw?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
