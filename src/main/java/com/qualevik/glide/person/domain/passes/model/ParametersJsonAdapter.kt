/*
 * Reads and writes Parameters as a JSON object with the single key captureForm, using Moshi's
 * string adapter for the value.
 */
package com.qualevik.glide.person.domain.passes.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ParametersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Parameters>() {
    /**
     * With Options, selectName matches each key against a prepared list and returns its index: 0
     * for captureForm, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("captureForm")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "captureForm")

    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Parameters").append(')')
    }

    public override fun fromJson(reader: JsonReader): Parameters {
        var captureForm: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated captureForm key overwrites the earlier value, so the last one wins. A
                // JSON null or a missing key leaves captureForm null.
                0 -> captureForm = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Parameters(
                captureForm = captureForm
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Parameters?) {
        // Refuses a null Parameters here, so callers that may pass null must wrap the adapter
        // first.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("captureForm")
        nullableStringAdapter.toJson(writer, value_.captureForm)
        writer.endObject()
    }
}
