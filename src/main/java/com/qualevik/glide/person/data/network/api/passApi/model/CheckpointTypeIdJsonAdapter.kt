/*
 * Converts between JSON objects holding a single "id" key and CheckpointTypeId values, reusing one
 * String adapter from the supplied Moshi. Reading skips unknown keys and requires id to be present
 * and non-null; writing emits only the id key and refuses a null value.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class CheckpointTypeIdJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CheckpointTypeId>() {
    /**
     * The capacity 38 is 21 characters for "GeneratedJsonAdapter(", 16 for the class name and 1
     * for ")".
     */
    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("CheckpointTypeId").append(')')
        }


    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    public override fun fromJson(reader: JsonReader): CheckpointTypeId {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an input of {}, the loop ends with id still null and missingProperty is thrown here;
        // a repeated id keeps the last value read.
        return CheckpointTypeId(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CheckpointTypeId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.endObject()
    }
}
