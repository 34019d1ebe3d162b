/*
 * Converts ServiceUrlResponse to and from JSON with Moshi, reading and writing a one-key object.
 * The interlineServiceId value goes through a string adapter taken from the Moshi instance at
 * construction. fromJson collects the value while it scans keys and builds the result only after
 * the object is closed; toJson writes the same key back.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RedundantVisibilityModifier",
    "UNCHECKED_CAST",
    "UnusedImport"
)
class ServiceUrlResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceUrlResponse>() {
    /**
     * interlineServiceId is index 0, the only name selectName can match; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("interlineServiceId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "interlineServiceId"
    )

    /**
     * 40 is the exact length of the result: 21 for the prefix, 18 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ServiceUrlResponse")
        append(')')
    }

    /**
     * Keys may come in any order, unknown keys are ignored and a repeated key keeps its last
     * value; e.g. {"extra":1,"interlineServiceId":"a"} skips extra and returns
     * ServiceUrlResponse("a").
     */
    override fun fromJson(reader: JsonReader): ServiceUrlResponse {
        var interlineServiceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once instead of being treated as an absent key.
                    interlineServiceId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("interlineServiceId", "interlineServiceId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs only after endObject, so a key missing from the whole object throws here rather
        // than inside the loop.
        return ServiceUrlResponse(
            interlineServiceId = interlineServiceId ?: throw
                Util.missingProperty("interlineServiceId", "interlineServiceId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceUrlResponse?) {
        // Null is rejected rather than written as JSON null; callers that need null wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interlineServiceId")
        stringAdapter.toJson(writer, value_.interlineServiceId)
        writer.endObject()
    }
}
