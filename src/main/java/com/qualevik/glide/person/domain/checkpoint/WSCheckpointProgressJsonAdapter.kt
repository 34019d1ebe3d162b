/*
 * Reads and writes WSCheckpointProgress as a JSON object with the integer keys currentValue and
 * maxValue, using one Int adapter for both fields. fromJson holds each value in a nullable Int so
 * it can tell an absent key from one that was read, and it builds the result once the object ends.
 * toJson writes currentValue, then maxValue.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSCheckpointProgressJsonAdapter(moshi: Moshi) : JsonAdapter<WSCheckpointProgress>() {
    /**
     * Index 0 is currentValue and 1 is maxValue, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentValue", "maxValue")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
        emptySet(), "currentValue")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("WSCheckpointProgress").append(')') }

    override fun fromJson(reader: JsonReader): WSCheckpointProgress {
        var currentValue: Int? = null
        var maxValue: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Input {"maxValue": 10, "currentValue": 3} yields currentValue 3 and maxValue 10,
                // since key order is irrelevant.
                0 -> currentValue = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("currentValue", "currentValue", reader)
                1 -> maxValue = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("maxValue", "maxValue", reader)
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty; for example {"currentValue":3} fails on maxValue.
        return WSCheckpointProgress(
            currentValue = currentValue ?: throw Util.missingProperty("currentValue",
                "currentValue", reader),
            maxValue = maxValue ?: throw Util.missingProperty("maxValue", "maxValue", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WSCheckpointProgress?) {
        // Null input is refused; nullSafe() is needed to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentValue")
        intAdapter.toJson(writer, value.currentValue)
        writer.name("maxValue")
        intAdapter.toJson(writer, value.maxValue)
        writer.endObject()
    }
}
