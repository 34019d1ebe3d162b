/*
 * Reads and writes ParametersRaw as a JSON object whose only known key is "capture_form". fromJson
 * leaves captureForm null when that key is missing or holds null, and it skips any other key, so
 * missing data never causes an error. toJson always emits the key and passes the value, null
 * included, to the String adapter.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ParametersRawJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParametersRaw>() {
    private val options: JsonReader.Options = JsonReader.Options.of("capture_form")

    private val captureFormAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "captureForm")

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ParametersRaw").append(')')
    }

    public override fun fromJson(reader: JsonReader): ParametersRaw {
        var captureForm: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike a required field, a null value is stored as it is here, without any
                // check.
                0 -> captureForm = captureFormAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ParametersRaw(
                captureForm = captureForm
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ParametersRaw?) {
        // A null ParametersRaw throws. Wrap the adapter in nullSafe() to write a JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("capture_form")
        captureFormAdapter.toJson(writer, value_.captureForm)
        writer.endObject()
    }
}
